/*
 * Returns to HomeActivity when invoked as a no-argument callback from the personal result screen.
 * It then asks AppPreferences to show the rate dialog only when the stored attempt count is two.
 */
package currency.converter.exchange.ui.activity.personal

import android.content.Intent
import currency.converter.exchange.ui.activity.HomeActivity
import prefs.AppPreferences

class PersonalResultHomeCallback(private val activity: PersonalResultActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, HomeActivity::class.java)
        // CLEAR_TOP reuses an existing HomeActivity and finishes the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)

        // The dialog appears only at exactly two attempts.
        if (AppPreferences.getRateAttempts() == 2) {
            AppPreferences.showRateDialog()
        }
    }
}
