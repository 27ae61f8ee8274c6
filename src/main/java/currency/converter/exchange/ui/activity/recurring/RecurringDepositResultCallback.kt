/*
 * Launches RecurringDepositResultActivity with the values entered in the form. It is invoked as a
 * plain function and reads the activity's binding and its public fields.
 */
package currency.converter.exchange.ui.activity.recurring

import android.content.Intent

internal class RecurringDepositResultCallback(private val activity: RecurringDepositActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, RecurringDepositResultActivity::class.java)
        intent.putExtra(
            "amount",
            activity.binding!!.amountField.text.toDouble()
        )
        intent.putExtra(
            "interestRate",
            activity.binding!!.expectedField.text.toFloat()
        )
        intent.putExtra(
            "tenure",
            activity.binding!!.tenureField.text.toInt()
        )
        intent.putExtra("tenureTime", activity.tenureTime)
        intent.putExtra("currency", activity.currency)
        intent.putExtra("timeStart", activity.timeStart)

        activity.startActivity(intent)
    }
}
