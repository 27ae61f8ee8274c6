/*
 * Builds the mortgage input screen: it picks the currency from the saved selection, restores the
 * last house price, and fits every money field with that currency and its unit. Each input field
 * and button gets its own listener object that holds this activity and a fixed index, so field
 * changes and clicks come back here by number. The currency field is set in onCreate before any
 * listener is attached, and MortgageLoanPlanLauncher reads it later when the plan screen opens.
 * createBinding inflates the layout and checks each required view, failing with the resource name
 * of the first one missing.
 */
package currency.converter.exchange.ui.activity.mortgage

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.rey.material.widget.TextView
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.BaseActivity
import currency.converter.exchange.utils.InputView
import adpools.AdHelper
import androidx.viewbinding.ViewBindings
import currency.converter.exchange.data.CurrencyCatalog
import prefs.AppPreferences
import ui.binding.MortgageLoanBinding

/**
 * Mortgage input screen. Each input is tagged with a numeric index so one listener type can tell
 * the fields apart.
 */
class MortgageLoanActivity : BaseActivity<MortgageLoanBinding>() {

    /**
     * Starts as a blank CurrencyItem and is replaced in onCreate; the launcher reads it through
     * this public JVM field to pass it on as the "currency" extra.
     */
    @JvmField var currency: CurrencyItem = CurrencyItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the setCurrency and unit calls below, which all read this value.
        currency = CurrencyCatalog.currencyOrDefault(AppPreferences.selectedCode())

        // The saved house price is restored only when it is both non-null and non-empty; with an
        // empty string the field stays as laid out and the two down payment inputs keep their
        // initial state. Filling in a price also enables the down payment amount and percent
        // inputs.
        if (AppPreferences.lastHousePrice() != null) {
            val housePrice = AppPreferences.lastHousePrice()
            if (housePrice!!.isNotEmpty()) {
                binding!!.housePrice.setText(AppPreferences.lastHousePrice().toString())
                binding!!.downPayment.setDisable(false)
                binding!!.downPaymentPercent.setDisable(false)
            }
        }

        // All six amount fields get the same currency; term, interest rate and the down payment
        // percent get none.
        binding?.housePrice?.setCurrency(currency)
        binding?.downPayment?.setCurrency(currency)
        binding?.propertyTax?.setCurrency(currency)
        binding?.pmi?.setCurrency(currency)
        binding?.homeInsurance?.setCurrency(currency)
        binding?.hoaFees?.setCurrency(currency)

        // The house price shows the currency unit through setActionUnit, while the other five
        // amount fields use setUnit.
        binding!!.housePrice.setActionUnit(currency.unit)
        binding!!.downPayment.setUnit(currency.unit)
        binding!!.propertyTax.setUnit(currency.unit)
        binding!!.pmi.setUnit(currency.unit)
        binding!!.homeInsurance.setUnit(currency.unit)
        binding!!.hoaFees.setUnit(currency.unit)

        // The index passed with this activity identifies the changed field for the listener (6 is
        // the insurance, 7 the PMI).
        binding!!.housePrice.setInputViewListener(MortgageLoanInputListener(this, 0))
        binding!!.downPayment.setInputViewListener(MortgageLoanInputListener(this, 1))
        binding!!.downPaymentPercent.setInputViewListener(MortgageLoanInputListener(this, 2))
        binding!!.term.setInputViewListener(MortgageLoanInputListener(this, 3))
        binding!!.interestRate.setInputViewListener(MortgageLoanInputListener(this, 4))
        binding!!.propertyTax.setInputViewListener(MortgageLoanInputListener(this, 5))
        // pmi and homeInsurance are wired with 7 and 6, so the indices do not follow the order of
        // these lines; any change here must keep each field paired with the number the listener
        // expects.
        binding!!.pmi.setInputViewListener(MortgageLoanInputListener(this, 7))
        binding!!.homeInsurance.setInputViewListener(MortgageLoanInputListener(this, 6))
        binding!!.hoaFees.setInputViewListener(MortgageLoanInputListener(this, 8))

        // The buttons share one listener class too, numbered 0 for back, 1 for next and 2 for
        // reset, a series separate from the input indices.
        binding!!.btnBack.setOnClickListener(MortgageLoanClickListener(this, 0))
        binding!!.btnNext.setOnClickListener(MortgageLoanClickListener(this, 1))
        binding!!.btnReset.setOnClickListener(MortgageLoanClickListener(this, 2))
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, not only on creation, so the ad is requested again each time the
        // screen comes back into view, and only when the preferences allow ads.
        if (AppPreferences.shouldShowAds()) {
            AdHelper.loadAd(AdUnits.nativeHousePool, this, 25000L, 2)
        }
    }

    // Looks up every required child view in turn; the first one missing is reported by its resource name.
    override fun createBinding(): MortgageLoanBinding {
        // Inflated without a parent, and the root is cast to LinearLayout below, so the layout's
        // root must be that type.
        val view = layoutInflater.inflate(R.layout.activity_mortgage_loan, null, false)
        // missingId is moved to each ID just before that view is looked up, so on failure it names
        // the first view in this order that was not found; if btn_next is absent, the message
        // names btn_next even when later views are also missing.
        var missingId = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById(view, R.id.btn_back) as ImageView?
        if (btnBack != null) {
            missingId = R.id.btnInterestRate
            val btnInterestRate = ViewBindings.findChildViewById(view, R.id.btnInterestRate) as InputView?
            if (btnInterestRate != null) {
                missingId = R.id.btn_next
                val btnNext = ViewBindings.findChildViewById(view, R.id.btn_next) as TextView?
                if (btnNext != null) {
                    missingId = R.id.btn_reset
                    val btnReset = ViewBindings.findChildViewById(view, R.id.btn_reset) as TextView?
                    if (btnReset != null) {
                        missingId = R.id.inputDownPayment
                        val inputDownPayment = ViewBindings.findChildViewById(view, R.id.inputDownPayment) as InputView?
                        if (inputDownPayment != null) {
                            missingId = R.id.inputDownPaymentPercent
                            val inputDownPaymentPercent = ViewBindings.findChildViewById(view, R.id.inputDownPaymentPercent) as InputView?
                            if (inputDownPaymentPercent != null) {
                                missingId = R.id.inputHoaFee
                                val inputHoaFee = ViewBindings.findChildViewById(view, R.id.inputHoaFee) as InputView?
                                if (inputHoaFee != null) {
                                    missingId = R.id.inputHomePrice
                                    val inputHomePrice = ViewBindings.findChildViewById(view, R.id.inputHomePrice) as InputView?
                                    if (inputHomePrice != null) {
                                        missingId = R.id.inputInsurance
                                        val inputInsurance = ViewBindings.findChildViewById(view, R.id.inputInsurance) as InputView?
                                        if (inputInsurance != null) {
                                            missingId = R.id.inputLoanTenure
                                            val inputLoanTenure = ViewBindings.findChildViewById(view, R.id.inputLoanTenure) as InputView?
                                            if (inputLoanTenure != null) {
                                                missingId = R.id.inputPMI
                                                val inputPMI = ViewBindings.findChildViewById(view, R.id.inputPMI) as InputView?
                                                if (inputPMI != null) {
                                                    missingId = R.id.inputPropertyTax
                                                    val inputPropertyTax =
                                                        ViewBindings.findChildViewById(view, R.id.inputPropertyTax) as InputView?
                                                    if (inputPropertyTax != null) {
                                                        missingId = R.id.tv_title
                                                        // tv_title must exist but is only checked, not
                                                        // passed to the binding.
                                                        if ((ViewBindings.findChildViewById(view, R.id.tv_title) as android.widget.TextView?) != null) {
                                                            return MortgageLoanBinding(
                                                                view as LinearLayout, btnBack, btnInterestRate, btnNext,
                                                                btnReset, inputDownPayment, inputDownPaymentPercent,
                                                                inputHoaFee, inputHomePrice, inputInsurance,
                                                                inputLoanTenure, inputPMI, inputPropertyTax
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
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the ID into its full
        // package:type/name form for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val defaultIndex = 0
    }
}
