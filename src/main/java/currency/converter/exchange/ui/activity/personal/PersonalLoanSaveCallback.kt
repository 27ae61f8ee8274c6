package currency.converter.exchange.ui.activity.personal

import android.content.Intent
import kd.Callback
import prefs.AppPreferences
import ui.binding.PersonalLoanBinding

internal class PersonalLoanSaveCallback(private val activity: PersonalLoanActivity) :
    Callback {
    override fun invoke() {
        // Throws if the binding is null.
        val binding = (activity.binding as PersonalLoanBinding?)!!
        val amount =  binding.inputAmount.text
        // Saved before parsing, so the raw text is kept even if a conversion below throws.
        AppPreferences.savedAmount = amount
        activity.startActivity(
            Intent(activity, PersonalResultActivity::class.java).apply {
                putExtra("timeStart", activity.startDate)
                putExtra("amount", binding.inputAmount.text.toDouble())
                putExtra("rate", binding.inputRate.text.toFloat())
                putExtra("term", binding.inputTerm.text.toInt())
                putExtra("termTime", activity.termUnit)
                putExtra("currency", activity.currency)
            }
        )
    }
}
