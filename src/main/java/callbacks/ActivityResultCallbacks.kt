/*
 * Receives the granted-or-denied map of a multiple-permission request; for kind 8 it only writes a
 * log line, and other kinds do nothing.
 */
package callbacks

import android.util.Log
import androidx.activity.result.ActivityResultCallback
import currency.converter.exchange.ui.activity.BaseActivity

/** Results of the activity-result launchers; kind 8 is BaseActivity's runtime-permission request. */
class ActivityResultCallbacks(private val activity: BaseActivity<*>, private val kind: Int) :
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        if (kind == 8) {
            Log.e("Home resume", "requestPermissionsLauncher done -> requestingPermission = false")
        }
    }
}
