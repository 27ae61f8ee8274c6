/*
 * Drives a car loan input form: it builds a view binding by hand, then fills the form with today's
 * date, the saved currency and the saved amount. It wires its buttons and inputs to shared
 * listener classes, and each listener gets this activity plus an integer that tells one view apart
 * from another. The public fields termUnit, startDate and currency hold form state that
 * OpenPlanCallback reads when it starts the plan screen, so onCreate must have run before that
 * callback does.
 */
package currency.converter.exchange.ui.activity.car

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.rey.material.widget.LinearLayout
import com.rey.material.widget.TextView
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.BaseActivity
import currency.converter.exchange.utils.InputView
import ui.binding.LoanFormBinding
import androidx.viewbinding.ViewBindings
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import currency.converter.exchange.data.CurrencyCatalog
import prefs.AppPreferences

class CarLoanActivity : BaseActivity<LoanFormBinding>() {

    /**
     * Term unit label, set in onCreate to the months string and sent to the plan screen as the
     * termTime extra.
     */
    @JvmField var termUnit = ""
    /**
     * Start date as fixed-pattern dd/MM/yyyy text, sent as the timeStart extra.
     */
    @JvmField var startDate = ""
    /**
     * Currency sent with the plan; onCreate replaces this empty item with the catalog entry for
     * the saved code.
     */
    @JvmField var currency: CurrencyItem = CurrencyItem()

    // Inflates the layout and binds its required views, failing on the first missing one.
    override fun createBinding(): LoanFormBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_car_loan, null, false)
        // id is updated before each lookup, so when a lookup fails the exception below names the
        // first view that was missing.
        var id = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById(view, R.id.btn_back) as ImageView?
        if (btnBack != null) {
            id = R.id.btn_next
            val btnNext = ViewBindings.findChildViewById(view, R.id.btn_next) as TextView?
            if (btnNext != null) {
                id = R.id.btn_reset
                val btnReset = ViewBindings.findChildViewById(view, R.id.btn_reset) as TextView?
                if (btnReset != null) {
                    id = R.id.btn_time
                    val btnTime = ViewBindings.findChildViewById(view, R.id.btn_time) as LinearLayout?
                    if (btnTime != null) {
                        id = R.id.input_amount
                        val loanAmountInput = ViewBindings.findChildViewById(view, R.id.input_amount) as InputView?
                        if (loanAmountInput != null) {
                            id = R.id.input_expected_interest_rate
                            val interestRateInput = ViewBindings.findChildViewById(view, R.id.input_expected_interest_rate) as InputView?
                            if (interestRateInput != null) {
                                id = R.id.input_term
                                val loanTermInput = ViewBindings.findChildViewById(view, R.id.input_term) as InputView?
                                if (loanTermInput != null) {
                                    id = R.id.tv_time
                                    val tvTime = ViewBindings.findChildViewById(view, R.id.tv_time) as android.widget.TextView?
                                    if (tvTime != null) {
                                        id = R.id.tv_title
                                        // The title view must exist in the layout, but the binding
                                        // does not keep it.
                                        if ((ViewBindings.findChildViewById(view, R.id.tv_title) as android.widget.TextView?) != null) {
                                            // The root is cast to the platform LinearLayout, so
                                            // the layout's root view must be one.
                                            return LoanFormBinding(
                                                view as android.widget.LinearLayout,
                                                btnBack,
                                                btnNext,
                                                btnReset,
                                                btnTime,
                                                loanAmountInput,
                                                interestRateInput,
                                                loanTermInput,
                                                tvTime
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is set before the binding is filled because the term input shows it as its unit.
        termUnit = resources.getString(R.string.months)

        (binding as LoanFormBinding).apply {

            // The visible date uses the locale's medium style, while startDate keeps a fixed
            // pattern for the next screen.
            tvTime.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())

            startDate = SimpleDateFormat("dd/MM/yyyy").format(Date())

            currency = CurrencyCatalog.currencyOrDefault(AppPreferences.getSelectedCurrencyCode())
            // The amount field shows the currency's unit, and the term field shows the months
            // label.
            val unit = currency.unit
            loanAmountInput.setActionUnit(unit)
            loanTermInput.setActionUnit(termUnit)

            val amount = AppPreferences.getSavedAmount()
            amount?.let {
                // A saved empty string leaves the field untouched, so only a real value pre-fills
                // the amount.
                if (amount.isNotEmpty())
                    loanAmountInput.setText(amount)
            }

            (binding as LoanFormBinding?)?.let { bd ->

                bd.loanAmountInput?.let { ai ->
                    ai.setCurrency(currency)
                }
            }

            // All four buttons share one click listener class, and the integer picks the handling
            // for each button, matching the comments below.
            btnBack.setOnClickListener(CarLoanClickListener(this@CarLoanActivity, 0))
            // Reset puts the whole form back: currency, term unit, fields and the start date.
            btnReset.setOnClickListener(CarLoanClickListener(this@CarLoanActivity, 1))
            // Next checks the fields, then OpenPlanCallback opens the plan.
            btnNext.setOnClickListener(CarLoanClickListener(this@CarLoanActivity, 2))
            // The input listeners likewise use 0 to 2 to tell the term, amount and rate fields
            // apart.
            loanTermInput.setInputViewListener(CarLoanInputListener(this@CarLoanActivity, 2))
            loanAmountInput.setInputViewListener(CarLoanInputListener(this@CarLoanActivity, 1))
            interestRateInput.setInputViewListener(CarLoanInputListener(this@CarLoanActivity, 0))
            // The start date is picked in a date dialog.
            btnTime.setOnClickListener(CarLoanClickListener(this@CarLoanActivity, 3))
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so the ad pool is preloaded again whenever the screen returns
        // to view while ads are on.
        if (AppPreferences.isAdEnabled()) {
            AdUnits.nativeCarPool.preload(this, 25000L, 2)
        }
    }

    companion object {
        @JvmField
        val defaultIndex = 0
    }
}
