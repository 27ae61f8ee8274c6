package currency.converter.exchange.ui.activity.mortgage

import android.content.Intent
import prefs.AppPreferences

/**
 * Saves the home price, then opens the plan screen with every input as an extra.
 */
internal class MortgageLoanPlanLauncher(private val activity: MortgageLoanActivity) : () -> Unit {
    override fun invoke() {
        val housePrice = activity.binding!!.inputHomePrice.getText()
        // Stored before any text is parsed, so the price is kept even if a conversion below
        // throws.
        AppPreferences.preferences.edit().apply {
            putString(AppPreferences.homePriceKey.first, housePrice)
            apply()
        }

        activity.startActivity(Intent(activity, MortgageLoanPlanActivity::class.java).apply {
            putExtra("currency", activity.currency)
            // Each conversion throws NumberFormatException on empty or non-numeric text. "term"
            // must also be a whole number.
            putExtra("housePrice", activity.binding!!.inputHomePrice.getText().toDouble())
            putExtra("downPayment", activity.binding!!.inputDownPayment.getText().toDouble())
            putExtra("downPaymentPercent", activity.binding!!.inputDownPaymentPercent.getText().toFloat())
            // The interest-rate field is sent under the key "interestTerm".
            putExtra("interestTerm", activity.binding!!.btnInterestRate.getText().toFloat())
            putExtra("propertyTax", activity.binding!!.inputPropertyTax.getText().toDouble())
            putExtra("houseInsurance", activity.binding!!.inputInsurance.getText().toDouble())
            putExtra("hoaFee", activity.binding!!.inputHoaFee.getText().toDouble())
            putExtra("pmi", activity.binding!!.inputPMI.getText().toDouble())
            putExtra("term", activity.binding!!.inputLoanTenure.getText().toInt())
        })
    }
}
