/*
 * Invoked as a no-argument callback from the recurring deposit result screen, it starts
 * HomeActivity with CLEAR_TOP. It then resets the stored ad state only when AppPreferences reports
 * it as exactly two, leaving other values alone.
 */
package currency.converter.exchange.ui.activity.recurring

import android.content.Intent

import currency.converter.exchange.ui.activity.HomeActivity

import prefs.AppPreferences

internal class RecurringDepositResultHomeCallback(private val activity: RecurringDepositResultActivity) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, HomeActivity::class.java)
        // CLEAR_TOP returns to an existing HomeActivity and finishes the activities above it,
        // including this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)

        if (AppPreferences.getAdState() == 2) {
            AppPreferences.resetAdState()
        }
    }
}
