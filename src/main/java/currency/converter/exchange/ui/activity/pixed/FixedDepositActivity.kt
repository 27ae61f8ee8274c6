/*
 * Hosts the fixed deposit input form: createBinding inflates the layout and checks every required
 * view, then onCreate sets the tenure unit, currency and start date, restores the saved investment
 * amount and attaches listeners. Inputs use FixedDepositInputCallback with indices 0 to 2, and
 * clickable views use FixedDepositClickHandler with indices 0 to 4, each holding this activity.
 * The fields currency, tenureUnit and startDate are public so that FixedDepositSaveCallback can
 * read them when it builds the Intent for the result screen. A native ad pool is preloaded on each
 * start while its preference flag is on.
 */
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
import ui.binding.FixedDepositBinding

class FixedDepositActivity : BaseActivity<FixedDepositBinding>() {
    /**
     * Placeholder until onCreate replaces it with the catalog entry for the saved code; the save
     * callback reads it as a plain field.
     */
    @JvmField var currency = CurrencyItem()
    /**
     * Set from R.string.years in onCreate; it labels nothing here and is only sent to the result
     * screen as tenureTime.
     */
    @JvmField var tenureUnit = ""
    /**
     * Fixed-pattern date string for the result screen, sent under timeStart.
     */
    @JvmField var startDate = ""

    // Binds the layout's views, failing with the ID of the first one that is missing.
    override fun createBinding(): FixedDepositBinding {
        val view = layoutInflater.inflate(R.layout.activity_fixed_deposit, null, false)
        // id is reassigned just before every lookup, so after a null result it still holds the ID
        // that failed, for the message at the end.
        var id = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById<View>(view, id) as ImageView?
        if (btnBack != null) {
            id = R.id.btnInterestRate
            val btnInterestRate = ViewBindings.findChildViewById<View>(view, id) as InputView?
            if (btnInterestRate != null) {
                id = R.id.btnInvestmentAmount
                val btnInvestmentAmount = ViewBindings.findChildViewById<View>(view, id) as InputView?
                if (btnInvestmentAmount != null) {
                    id = R.id.btn_next
                    val btnNext = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (btnNext != null) {
                        id = R.id.btnReset
                        val btnReset = ViewBindings.findChildViewById<View>(view, id) as android.widget.TextView?
                        if (btnReset != null) {
                            id = R.id.btnTenure
                            val btnTenure = ViewBindings.findChildViewById<View>(view, id) as InputView?
                            if (btnTenure != null) {
                                id = R.id.btn_time
                                val btnTime = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                                if (btnTime != null) {
                                    // numberOfTimes is the clickable row, while tvNumberOfTimes
                                    // holds the text the save callback later parses as an integer.
                                    id = R.id.numberOfTimes
                                    val numberOfTimes =
                                        ViewBindings.findChildViewById<View>(view, id) as android.widget.LinearLayout?
                                    if (numberOfTimes != null) {
                                        id = R.id.tvNumberOfTimes
                                        val tvNumberOfTimes =
                                            ViewBindings.findChildViewById<View>(view, id) as android.widget.TextView?
                                        if (tvNumberOfTimes != null) {
                                            id = R.id.tv_time
                                            val tvTime =
                                                ViewBindings.findChildViewById<View>(view, id) as android.widget.TextView?
                                            if (tvTime != null) {
                                                id = R.id.tv_title
                                                // tv_title has to be present, but it is not passed
                                                // into the binding.
                                                if ((ViewBindings.findChildViewById<View>(view, id) as android.widget.TextView?) != null) {
                                                    return FixedDepositBinding(
                                                        view as android.widget.LinearLayout, btnBack, btnInterestRate,
                                                        btnInvestmentAmount, btnNext, btnReset, btnTenure, btnTime,
                                                        numberOfTimes, tvNumberOfTimes, tvTime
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
        // Reached only when a lookup above returned null; the numeric ID is turned into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tenureUnit = resources.getString(R.string.years)
        // Must be resolved before btnInvestmentAmount's unit and currency are set below.
        currency = CurrencyCatalog.currencyOrDefault(AppPreferences.selectedCode)
        (binding!! as FixedDepositBinding).btnBack.setOnClickListener(FixedDepositClickHandler(this, 0))
        (binding!! as FixedDepositBinding).tvTime.text =
            DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())
        // tvTime shows a locale-dependent medium date, while this keeps a slash-separated
        // day/month/year string from a separate Date() call.
        startDate =
            SimpleDateFormat("dd/MM/yyyy").format(Date())

        // Restore the saved investment amount
        val investStr = AppPreferences.savedInvestmentAmount
        // A null or empty saved value leaves the investment input untouched; only non-empty text
        // is restored.
        if (investStr != null) {
            if (investStr.isNotEmpty()) {
                (binding!! as FixedDepositBinding).btnInvestmentAmount.text = investStr
            }
        }

        (binding!! as FixedDepositBinding).btnInvestmentAmount.setActionUnit(currency.unit)
        (binding as FixedDepositBinding?)?.btnInvestmentAmount?.currency = currency

        (binding!! as FixedDepositBinding).btnInvestmentAmount.setInputViewListener(FixedDepositInputCallback(this, 0))
        (binding!! as FixedDepositBinding).btnInterestRate.setInputViewListener(FixedDepositInputCallback(this, 1))
        (binding!! as FixedDepositBinding).btnReset.setOnClickListener(FixedDepositClickHandler(this, 1))
        (binding!! as FixedDepositBinding).btnTenure.setInputViewListener(FixedDepositInputCallback(this, 2))
        (binding!! as FixedDepositBinding).numberOfTimes.setOnClickListener(FixedDepositClickHandler(this, 2))
        (binding!! as FixedDepositBinding).btnTime.setOnClickListener(FixedDepositClickHandler(this, 3))
        (binding!! as FixedDepositBinding).btnNext.setOnClickListener(FixedDepositClickHandler(this, 4))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen preloads again while the flag is on.
        if (AppPreferences.isFixedDepositAdEnabled)
            AdUnits.nativeFixedDepositPool.preload(this, 25000L, 2)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
