/*
 * Runs as a no-argument function once the business loan form may proceed. It persists the typed
 * amount, parses the form's inputs into typed extras, and starts BusinessLoanPlanActivity.
 */
package currency.converter.exchange.ui.activity.business

import android.content.Intent
import androidx.core.content.edit
import prefs.AppPreferences

/**
 * What the Next button does once the form is valid and the interstitial is over: saves the amount
 * and opens the plan screen with the form values.
 */
internal class OpenBusinessPlanCallback(private val activity: BusinessLoanActivity) : () -> Unit {
    override fun invoke() {
        // The !! operator throws if the binding is gone, before anything is saved.
        val binding = activity.binding!!
        val text = binding.loanAmountInput.text
        // The raw amount text is saved before parsing, so it is restored on the next visit
        // even if it is not a valid number.
        AppPreferences.preferences.edit { putString(AppPreferences.LOAN_AMOUNT.first, text) }

        val intent = Intent(activity, BusinessLoanPlanActivity::class.java)
        // Each parse throws NumberFormatException on text that is not a number of its type. For
        // example, tenure "12" becomes 12 but "12.5" fails toInt, while amount "1500.50" becomes
        // 1500.5.
        intent.putExtra("amount", binding.loanAmountInput.text.toDouble())
        intent.putExtra("expected", binding.interestRateInput.text.toFloat())
        intent.putExtra("loanTenure", binding.loanTenureInput.text.toInt())
        // The displayed localized text is sent as is. BusinessLoanPlanActivity compares it
        // with R.string.monthly, so both screens must use the same string resource.
        intent.putExtra("paymentFrequency", binding.tvPaymentFrequency.text)
        intent.putExtra("termTime", activity.termTime)
        // currency is the activity field that CalculatorCurrencySelectListener's type 0 branch
        // sets when a currency is picked.
        intent.putExtra("currency", activity.currency)
        activity.startActivity(intent)
    }
}
