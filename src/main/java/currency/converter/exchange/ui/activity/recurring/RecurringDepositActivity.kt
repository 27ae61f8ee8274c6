package currency.converter.exchange.ui.activity.recurring

import android.os.Bundle
import android.widget.ImageView
import com.rey.material.widget.LinearLayout
import com.rey.material.widget.TextView
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.BaseActivity
import currency.converter.exchange.utils.InputView
import prefs.AppPreferences
import ui.binding.RecurringDepositBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Recurring deposit form. It collects the amount, expected rate and tenure, and Next hands them to
 * the result screen.
 */
class RecurringDepositActivity : BaseActivity<RecurringDepositBinding>() {

    var tenureTime = ""
    var timeStart = ""
    var currency = CurrencyItem()

    override fun getViewBinding(): RecurringDepositBinding {
        val view = layoutInflater.inflate(R.layout.activity_recurring_deposit, null, false)
        // Each required view is looked up in turn; the last id tried names the missing one.
        var id = R.id.btn_back
        val btnBack = ie.b.k(R.id.btn_back, view) as ImageView?
        if (btnBack != null) {
            id = R.id.btnExpected
            val btnExpected = ie.b.k(R.id.btnExpected, view) as InputView?
            if (btnExpected != null) {
                id = R.id.btnInvesmentAmount
                val btnInvesmentAmount = ie.b.k(R.id.btnInvesmentAmount, view) as InputView?
                if (btnInvesmentAmount != null) {
                    id = R.id.btn_next
                    val btnNext = ie.b.k(R.id.btn_next, view) as TextView?
                    if (btnNext != null) {
                        id = R.id.btnReset
                        val btnReset = ie.b.k(R.id.btnReset, view) as android.widget.TextView?
                        if (btnReset != null) {
                            id = R.id.btnTenure
                            val btnTenure = ie.b.k(R.id.btnTenure, view) as InputView?
                            if (btnTenure != null) {
                                id = R.id.btn_time
                                val btnTime = ie.b.k(R.id.btn_time, view) as LinearLayout?
                                if (btnTime != null) {
                                    id = R.id.tv_time
                                    val tvTime = ie.b.k(R.id.tv_time, view) as android.widget.TextView?
                                    if (tvTime != null) {
                                        // The inflated root must be an
                                        // android.widget.LinearLayout, or this cast throws
                                        // ClassCastException.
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tenure is taken in years, and this unit label goes to the result screen with the tenure
        // value.
        tenureTime = resources.getString(R.string.years)
        currency = okhttp3.k.k(AppPreferences.getSelectedCurrency())

        binding!!.tvTime.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())
        // The label above uses the device's medium date style. The start date passed on always
        // uses a fixed day/month/four-digit-year pattern.
        timeStart = SimpleDateFormat("dd/MM/yyyy").format(Date())
        binding!!.btnBack.setOnClickListener(RecurringDepositClickListener(this, 0))

        // The saved amount is prefilled only when it is non-null and non-empty. Otherwise the
        // field keeps its layout default.
        if (AppPreferences.getSavedAmount() != null && AppPreferences.getSavedAmount()!!.isNotEmpty()) {
            binding!!.btnInvesmentAmount.text = AppPreferences.getSavedAmount().toString()
        }

        binding!!.btnInvesmentAmount.setActionUnit(currency.unit)
        binding?.btnInvesmentAmount?.setCurrency(currency)
        // Each view gets its own index on a shared listener: rate 0, amount 1, tenure 2. The click
        // listeners are back 0, reset 1, time 2, next 3.
        binding!!.btnExpected.setInputViewListener(RecurringDepositFormCallback(this, 0))
        binding!!.btnInvesmentAmount.setInputViewListener(RecurringDepositFormCallback(this, 1))
        binding!!.btnReset.setOnClickListener(RecurringDepositClickListener(this, 1))
        binding!!.btnTenure.setInputViewListener(RecurringDepositFormCallback(this, 2))
        binding!!.btnTime.setOnClickListener(RecurringDepositClickListener(this, 2))
        binding!!.btnNext.setOnClickListener(RecurringDepositClickListener(this, 3))
    }

    override fun onStart() {
        super.onStart()
        if (AppPreferences.isAdsEnabled()) {
            // This runs on every onStart, so ads are requested again each time the screen returns
            // to view, but only while ads are enabled.
            AdUnits.nativeRecurringDepositPool.loadAd(this, 25000L, 2)
        }
    }
}
