/*
 * Saves the amount text, then starts the plan screen with the form's values as extras, read from
 * the activity's binding and public fields.
 */
package currency.converter.exchange.ui.activity.car

import android.content.Intent
import ui.binding.LoanFormBinding
import prefs.AppPreferences

// Saves the entered amount and opens the loan plan screen with the form values.
internal class OpenPlanCallback(private val activity: CarLoanActivity) : () -> Unit {

    override fun invoke() {

        // apply writes the amount in the background, so the next screen starts without waiting for
        // the write.
        with((AppPreferences.preferences).edit()) {
            with((activity.binding as LoanFormBinding)) {
                putString(AppPreferences.amountKey.first, loanAmountInput.getText())
            }
            apply()
        }

        with((activity.binding as LoanFormBinding)) {
            activity.startActivity(Intent(activity, CarLoanPlanActivity::class.java).apply {
                putExtra("timeStart", activity.startDate)
                // Parsing needs numeric text; an empty or non-numeric field throws
                // NumberFormatException here.
                putExtra("amount", loanAmountInput.getText().toDouble())
                putExtra("rate", interestRateInput.getText().toFloat())
                putExtra("term",
                    loanTermInput.getText().toInt())
                putExtra("termTime", activity.termUnit)
                putExtra("currency", activity.currency)
            })
        }
    }
}
