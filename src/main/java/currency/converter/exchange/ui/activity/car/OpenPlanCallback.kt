package currency.converter.exchange.ui.activity.car

import android.content.Intent
import ui.binding.InputFormBinding
import prefs.AppPreferences

// Saves the entered amount and opens the loan plan screen with the form values.
internal class OpenPlanCallback(private val activity: CarLoanActivity) : () -> Unit {

    override fun invoke() {

        // The amount is saved first, so the next onCreate restores it even if parsing below fails.
        // apply() writes in the background.
        with((AppPreferences.preferences).edit()) {
            with((activity.binding as InputFormBinding)) {
                putString(AppPreferences.amountKey.first, amountInput.getText())
            }
            apply()
        }

        with((activity.binding as InputFormBinding)) {
            activity.startActivity(Intent(activity, CarLoanPlanActivity::class.java).apply {
                putExtra("timeStart", activity.startDate)
                // Empty or non-numeric text throws a NumberFormatException here, and the plan
                // screen does not open.
                putExtra("amount", amountInput.getText().toDouble())
                // targetInput is the interest rate field and rateInput the term field.
                putExtra("rate", targetInput.getText().toFloat())
                putExtra("term",
                    rateInput.getText().toInt())
                putExtra("termTime", activity.termUnit)
                putExtra("currency", activity.currency)
            })
        }
    }
}
