/*
 * Shows a recurring-deposit input form and prepares the values that the result screen needs.
 * createBinding inflates the layout and checks every required child view, failing if any is
 * absent. onCreate then fills in defaults: the tenure unit label, the selected currency, today's
 * date and any saved amount. It also attaches click and input listeners. The public fields
 * tenureTime, timeStart and currency are read by RecurringDepositResultCallback, so they must be
 * set in onCreate before that callback runs.
 */
package currency.converter.exchange.ui.activity.recurring

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.rey.material.widget.LinearLayout
import com.rey.material.widget.TextView
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.BaseActivity
import currency.converter.exchange.utils.InputView
import androidx.viewbinding.ViewBindings
import prefs.AppPreferences
import ui.binding.RecurringDepositBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import currency.converter.exchange.data.CurrencyCatalog

class RecurringDepositActivity : BaseActivity<RecurringDepositBinding>() {

    /**
     * Tenure unit label, set from R.string.years in onCreate and passed to the result screen as
     * the "tenureTime" extra.
     */
    @JvmField var tenureTime = ""
    /**
     * Start date as a fixed dd/MM/yyyy string for the result screen, separate from the
     * locale-formatted date shown on screen.
     */
    @JvmField var timeStart = ""
    /**
     * Starts as an empty CurrencyItem and is replaced in onCreate by the catalog entry for the
     * saved selection.
     */
    @JvmField var currency = CurrencyItem()

    override fun createBinding(): RecurringDepositBinding {
        val view = layoutInflater.inflate(R.layout.activity_recurring_deposit, null, false)
        // Each required view is looked up in turn; the last id tried names the missing one.
        var id = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById<View>(view, R.id.btn_back) as ImageView?
        if (btnBack != null) {
            id = R.id.btnExpected
            val btnExpected = ViewBindings.findChildViewById<View>(view, R.id.btnExpected) as InputView?
            if (btnExpected != null) {
                id = R.id.btnInvesmentAmount
                val btnInvesmentAmount = ViewBindings.findChildViewById<View>(view, R.id.btnInvesmentAmount) as InputView?
                if (btnInvesmentAmount != null) {
                    id = R.id.btn_next
                    val btnNext = ViewBindings.findChildViewById<View>(view, R.id.btn_next) as TextView?
                    if (btnNext != null) {
                        id = R.id.btnReset
                        val btnReset = ViewBindings.findChildViewById<View>(view, R.id.btnReset) as android.widget.TextView?
                        if (btnReset != null) {
                            id = R.id.btnTenure
                            val btnTenure = ViewBindings.findChildViewById<View>(view, R.id.btnTenure) as InputView?
                            if (btnTenure != null) {
                                id = R.id.btn_time
                                val btnTime = ViewBindings.findChildViewById<View>(view, R.id.btn_time) as LinearLayout?
                                if (btnTime != null) {
                                    id = R.id.tv_time
                                    val tvTime = ViewBindings.findChildViewById<View>(view, R.id.tv_time) as android.widget.TextView?
                                    if (tvTime != null) {
                                        // The root view is cast to a LinearLayout, so a different
                                        // root type in the layout would throw ClassCastException
                                        // here.
                                        return RecurringDepositBinding(
                                            view as android.widget.LinearLayout, btnBack, btnExpected,
                                            btnInvesmentAmount, btnNext, btnReset, btnTenure, btnTime, tvTime
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the "package:type/entry" form, which makes the error readable
        // without looking up the numeric id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tenureTime = resources.getString(R.string.years)
        currency = CurrencyCatalog.currencyOrDefault(AppPreferences.getSelectedCurrency())

        // The visible start date uses the device locale's medium style, so its wording can differ
        // between devices.
        binding!!.startDateField.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())
        timeStart = SimpleDateFormat("dd/MM/yyyy").format(Date())
        binding!!.btnBack.setOnClickListener(RecurringDepositClickListener(this, 0))

        // A saved amount replaces the field text only when it is non-null and non-empty, so a
        // blank saved value leaves the field's default in place.
        if (AppPreferences.getSavedAmount() != null && AppPreferences.getSavedAmount()!!.isNotEmpty()) {
            binding!!.amountField.text = AppPreferences.getSavedAmount().toString()
        }

        // The unit and currency are applied after the optional saved amount, so the amount field
        // shows the currently selected currency.
        binding!!.amountField.setActionUnit(currency.unit)
        binding?.amountField?.setCurrency(currency)
        // Each form field and each button gets its own integer index, so a single listener class
        // can serve several views.
        binding!!.expectedField.setInputViewListener(RecurringDepositFormCallback(this, 0))
        binding!!.amountField.setInputViewListener(RecurringDepositFormCallback(this, 1))
        binding!!.btnReset.setOnClickListener(RecurringDepositClickListener(this, 1))
        binding!!.tenureField.setInputViewListener(RecurringDepositFormCallback(this, 2))
        binding!!.btnTime.setOnClickListener(RecurringDepositClickListener(this, 2))
        binding!!.btnNext.setOnClickListener(RecurringDepositClickListener(this, 3))
    }

    override fun onStart() {
        super.onStart()
        if (AppPreferences.isAdsEnabled()) {
            // Preloading runs on every onStart, but only while ads are enabled, so a screen
            // returned to from the background asks again.
            AdUnits.nativeRecurringDepositPool.preload(this, 25000L, 2)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
