package currency.converter.exchange.ui.activity.pixed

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
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import currency.converter.exchange.data.CurrencyCatalog
import prefs.AppPreferences
import ui.binding.InputRowBinding

/**
 * Fixed deposit input form. Its fields are set in onCreate and read by FixedDepositSaveCallback.
 */
class FixedDepositActivity : BaseActivity<InputRowBinding>() {
    @JvmField var currency = CurrencyItem()
    @JvmField var tenureUnit = ""
    @JvmField var startDate = ""

    // Binds the layout's views, failing with the ID of the first one that is missing.
    override fun createBinding(): InputRowBinding {
        val view = layoutInflater.inflate(R.layout.activity_fixed_deposit, null, false)
        // id always holds the view being looked up, so the exception below names the first missing
        // one.
        var id = R.id.btn_back
        val icon = ViewBindings.findChildViewById<View>(view, id) as ImageView?
        if (icon != null) {
            id = R.id.btnInterestRate
            // The local names do not match the IDs: fromInput is btnInterestRate, toInput is
            // btnInvestmentAmount, and amountInput is btnTenure.
            val fromInput = ViewBindings.findChildViewById<View>(view, id) as InputView?
            if (fromInput != null) {
                id = R.id.btnInvestmentAmount
                val toInput = ViewBindings.findChildViewById<View>(view, id) as InputView?
                if (toInput != null) {
                    id = R.id.btn_next
                    val label = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (label != null) {
                        id = R.id.btnReset
                        val valueText = ViewBindings.findChildViewById<View>(view, id) as android.widget.TextView?
                        if (valueText != null) {
                            id = R.id.btnTenure
                            val amountInput = ViewBindings.findChildViewById<View>(view, id) as InputView?
                            if (amountInput != null) {
                                id = R.id.btn_time
                                val swapButton = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                                if (swapButton != null) {
                                    id = R.id.numberOfTimes
                                    val row =
                                        ViewBindings.findChildViewById<View>(view, id) as android.widget.LinearLayout?
                                    if (row != null) {
                                        id = R.id.tvNumberOfTimes
                                        val secondaryText =
                                            ViewBindings.findChildViewById<View>(view, id) as android.widget.TextView?
                                        if (secondaryText != null) {
                                            id = R.id.tv_time
                                            val tertiaryText =
                                                ViewBindings.findChildViewById<View>(view, id) as android.widget.TextView?
                                            if (tertiaryText != null) {
                                                id = R.id.tv_title
                                                // tv_title must exist in the layout but is not
                                                // passed to the binding.
                                                if ((ViewBindings.findChildViewById<View>(view, id) as android.widget.TextView?) != null) {
                                                    return InputRowBinding(
                                                        view as android.widget.LinearLayout, icon, fromInput,
                                                        toInput, label, valueText, amountInput, swapButton, row,
                                                        secondaryText, tertiaryText
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent as "tenureTime", so tenure is counted in years.
        tenureUnit = resources.getString(R.string.years)
        // Must be resolved before btnInvestmentAmount's unit and currency are set below.
        currency = CurrencyCatalog.currencyOrDefault(AppPreferences.selectedCode)
        (binding!! as InputRowBinding).icon.setOnClickListener(FixedDepositClickHandler(this, 0))
        (binding!! as InputRowBinding).tertiaryText.text =
            DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())
        // This fixed day/month/year text is what is sent on, not the locale-formatted date shown
        // in tertiaryText.
        startDate =
            SimpleDateFormat("dd/MM/yyyy").format(Date())

        // Restore the saved investment amount
        val investStr = AppPreferences.savedInvestmentAmount
        // A null or empty saved value leaves the investment input as the layout defines it.
        if (investStr != null) {
            if (investStr.isNotEmpty()) {
                (binding!! as InputRowBinding).btnInvestmentAmount.text = investStr
            }
        }

        (binding!! as InputRowBinding).btnInvestmentAmount.setActionUnit(currency.unit)
        (binding as InputRowBinding?)?.btnInvestmentAmount?.currency = currency

        (binding!! as InputRowBinding).btnInvestmentAmount.setInputViewListener(FixedDepositInputCallback(this, 0))
        (binding!! as InputRowBinding).btnInterestRate.setInputViewListener(FixedDepositInputCallback(this, 1))
        (binding!! as InputRowBinding).valueText.setOnClickListener(FixedDepositClickHandler(this, 1))
        (binding!! as InputRowBinding).btnTenure.setInputViewListener(FixedDepositInputCallback(this, 2))
        (binding!! as InputRowBinding).row.setOnClickListener(FixedDepositClickHandler(this, 2))
        (binding!! as InputRowBinding).swapButton.setOnClickListener(FixedDepositClickHandler(this, 3))
        (binding!! as InputRowBinding).label.setOnClickListener(FixedDepositClickHandler(this, 4))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back from the result screen can show the ad again.
        if (AppPreferences.isFixedDepositAdEnabled)
            AdUnits.nativeFixedDepositPool.preload(this, 25000L, 2)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
