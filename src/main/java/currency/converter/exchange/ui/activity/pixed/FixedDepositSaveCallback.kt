/*
 * Implements the deposit form's submit action as a no-argument function: it stores the investment
 * text in preferences, then starts FixedDepositResultActivity with the parsed amount, rate, tenure
 * and number of times, plus the activity's unit, currency and start date.
 */
package currency.converter.exchange.ui.activity.pixed

import android.content.Intent
import prefs.AppPreferences
import ui.binding.FixedDepositBinding

internal class FixedDepositSaveCallback(private val activity: FixedDepositActivity) :
    () -> Unit {
    override fun invoke() {
        val binding = (activity.binding as FixedDepositBinding?)!!
        AppPreferences.savedAmount = binding.btnInvestmentAmount.text
        activity.startActivity(
            Intent(activity, FixedDepositResultActivity::class.java).apply {
                // Each parse runs while the Intent is built, so non-numeric text throws before
                // startActivity is called.
                putExtra("amount", binding.btnInvestmentAmount.text.toDouble())
                putExtra("interestRate", binding.btnInterestRate.text.toFloat())
                putExtra("tenure", binding.btnTenure.text.toInt())
                putExtra("tenureTime", activity.tenureUnit)
                putExtra("currency", activity.currency)
                // The count comes from a TextView, not an input, and its text must be an integer
                // string such as "4".
                putExtra("numberOfTimes", binding.tvNumberOfTimes.text.toString().toInt())
                putExtra("timeStart", activity.startDate)
            }
        )
    }
}
