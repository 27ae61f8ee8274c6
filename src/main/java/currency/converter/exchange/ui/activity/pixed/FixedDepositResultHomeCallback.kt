/*
 * Sends the user back to HomeActivity, using CLEAR_TOP to finish any activities stacked above an
 * existing HomeActivity. It also resets the stored flow state when that state is 2.
 */
package currency.converter.exchange.ui.activity.pixed

import android.content.Intent
import currency.converter.exchange.ui.activity.HomeActivity
import prefs.AppPreferences

class FixedDepositResultHomeCallback(private val activity: FixedDepositResultActivity) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        if (AppPreferences.getFlowState() == 2) {
            AppPreferences.resetFlowState()
        }
    }
}
