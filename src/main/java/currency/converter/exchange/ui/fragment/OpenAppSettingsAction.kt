package currency.converter.exchange.ui.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import permission.PermissionHelper

internal class OpenAppSettingsAction(
    private val fragment: MainFragment,
) : () -> Unit {
    override fun invoke() {
        PermissionHelper.ensurePermissions()
        val context = fragment.requireActivity()
        // Opens the system details screen for this app; the package URI names the app.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
