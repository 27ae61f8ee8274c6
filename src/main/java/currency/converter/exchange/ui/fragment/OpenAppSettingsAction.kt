/*
 * Opens this app's details page in system settings from either a fragment or an activity. It tells
 * ResumeAdManager that a permission flow is starting before leaving the app.
 */
package currency.converter.exchange.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import resumead.ResumeAdManager

internal class OpenAppSettingsAction(
    private val host: () -> Activity,
) : () -> Unit {
    /**
     * The fragment form resolves its activity only when invoked, so the fragment must be attached
     * at that moment.
     */
    constructor(fragment: MainFragment) : this({ fragment.requireActivity() })
    constructor(activity: Activity) : this({ activity })

    override fun invoke() {
        ResumeAdManager.notifyPermissionFlow()
        val context = host()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
