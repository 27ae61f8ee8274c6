/*
 * Returns to HomeActivity, clearing any activities above it in the task, and resets AppPreferences
 * only when its counter equals exactly 2.
 */
package currency.converter.exchange.ui.activity.car

import android.content.Intent
import currency.converter.exchange.ui.activity.HomeActivity
import prefs.AppPreferences

class CarLoanPlanHomeCallback(private val activity: CarLoanPlanActivity) : () -> Unit {
    override operator fun invoke() {
        val intent = Intent(activity, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity. startActivity(intent)
        if (AppPreferences.getCounter() == 2) {
            AppPreferences.reset()
        }
    }
}
