/*
 * Opens this app's details page in system settings from the main fragment, notifying
 * ResumeAdManager of the permission flow before the launch.
 */
package currency.converter.exchange.ui.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import resumead.ResumeAdManager

internal class OpenAppSettingsFromVisionAction(
    private val fragment: MainFragment,
) : () -> Unit {
    override fun invoke() {
        ResumeAdManager.notifyPermissionFlow()
        val activity = fragment.requireActivity()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI selects this app's own settings page rather than the general list.
            data = Uri.fromParts("package", activity.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
