package currency.converter.exchange.ui.activity.personal

import android.content.Intent
import prefs.AppPreferences
import ui.binding.InputFormBinding

internal class PersonalLoanSaveCallback(private val activity: PersonalLoanActivity) :
    () -> Unit {
    override fun invoke() {
        // Throws if the binding is null.
        val binding = (activity.binding as InputFormBinding?)!!
        val amount =  binding.amountInput.text
        // Saved before parsing, so the raw text is kept even if a conversion below throws.
        AppPreferences.savedAmount = amount
        activity.startActivity(
            Intent(activity, PersonalResultActivity::class.java).apply {
                putExtra("timeStart", activity.startDate)
                putExtra("amount", binding.amountInput.text.toDouble())
                putExtra("rate", binding.targetInput.text.toFloat())
                putExtra("term", binding.rateInput.text.toInt())
                putExtra("termTime", activity.termUnit)
                putExtra("currency", activity.currency)
            }
        )
    }
}
