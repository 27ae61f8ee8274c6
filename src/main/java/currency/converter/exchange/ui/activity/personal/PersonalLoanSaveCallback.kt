/*
 * Implements the loan form's submit action as a no-argument function: it saves the raw amount text
 * to preferences, then opens PersonalResultActivity with the parsed form values and the activity's
 * start date, term unit and currency as extras.
 */
package currency.converter.exchange.ui.activity.personal

import android.content.Intent
import prefs.AppPreferences
import ui.binding.LoanFormBinding

internal class PersonalLoanSaveCallback(private val activity: PersonalLoanActivity) :
    () -> Unit {
    override fun invoke() {
        val binding = (activity.binding as LoanFormBinding?)!!
        val amount =  binding.loanAmountInput.text
        AppPreferences.savedAmount = amount
        activity.startActivity(
            Intent(activity, PersonalResultActivity::class.java).apply {
                putExtra("timeStart", activity.startDate)
                // Parsing happens while the Intent is built, so text such as "12" gives 12, but
                // non-numeric text throws before startActivity is called.
                putExtra("amount", binding.loanAmountInput.text.toDouble())
                putExtra("rate", binding.interestRateInput.text.toFloat())
                putExtra("term", binding.loanTermInput.text.toInt())
                putExtra("termTime", activity.termUnit)
                putExtra("currency", activity.currency)
            }
        )
    }
}
