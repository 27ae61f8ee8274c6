/*
 * Opens the plan screen from the input screen: it saves the house price text, then parses every
 * input from the activity's binding and sends it with the currency as Intent extras.
 */
package currency.converter.exchange.ui.activity.mortgage

import android.content.Intent
import prefs.AppPreferences

internal class MortgageLoanPlanLauncher(private val activity: MortgageLoanActivity) : () -> Unit {
    override fun invoke() {
        val housePrice = activity.binding!!.housePrice.getText()
        // The price is stored as raw text before any parsing, so it is kept even if a conversion
        // below throws.
        AppPreferences.preferences.edit().apply {
            putString(AppPreferences.homePriceKey.first, housePrice)
            apply()
        }

        activity.startActivity(Intent(activity, MortgageLoanPlanActivity::class.java).apply {
            putExtra("currency", activity.currency)
            putExtra("housePrice", activity.binding!!.housePrice.getText().toDouble())
            putExtra("downPayment", activity.binding!!.downPayment.getText().toDouble())
            putExtra("downPaymentPercent", activity.binding!!.downPaymentPercent.getText().toFloat())
            putExtra("interestTerm", activity.binding!!.interestRate.getText().toFloat())
            putExtra("propertyTax", activity.binding!!.propertyTax.getText().toDouble())
            putExtra("houseInsurance", activity.binding!!.homeInsurance.getText().toDouble())
            putExtra("hoaFee", activity.binding!!.hoaFees.getText().toDouble())
            putExtra("pmi", activity.binding!!.pmi.getText().toDouble())
            putExtra("term", activity.binding!!.term.getText().toInt())
        })
    }
}
