/*
 * A business-loan input screen. It inflates and checks its layout, then fills the form with the
 * loan currency and amount saved in AppPreferences. The buttons share BusinessLoanClickListener
 * and the three inputs share BusinessInputListener, each told apart by an index. termTime and
 * currency are set in onCreate and kept in plain fields. Each onStart preloads the native business
 * ad pool when ads are allowed, so the plan screen that reads the same pool has ads loading before
 * it opens.
 */
package currency.converter.exchange.ui.activity.business

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.rey.material.widget.TextView
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.BaseActivity
import currency.converter.exchange.utils.InputView
import ui.binding.BusinessLoanBinding
import prefs.AppPreferences
import androidx.viewbinding.ViewBindings
import currency.converter.exchange.data.CurrencyCatalog

class BusinessLoanActivity : BaseActivity<BusinessLoanBinding>() {
    /**
     * Holds the localized "years" string once onCreate runs; it is empty before that.
     */
    @JvmField var termTime: String = ""
    /**
     * Starts as a default CurrencyItem and is replaced in onCreate by the stored loan currency or
     * the catalog default.
     */
    @JvmField var currency: CurrencyItem = CurrencyItem()

    // Binds the layout's views; a missing required view fails with its resource name.
    override fun createBinding(): BusinessLoanBinding {
        val view = layoutInflater.inflate(R.layout.activity_business_loan, null, false)
        // Set to each view's ID just before that view is looked up, so when a lookup fails it
        // still holds the ID of the first missing view.
        var id = R.id.bg_payment_frequency
        val bgPaymentFrequency = ViewBindings.findChildViewById(view, R.id.bg_payment_frequency) as LinearLayout?
        if (bgPaymentFrequency != null) {
            id = R.id.btn_back
            val btnBack = ViewBindings.findChildViewById(view, R.id.btn_back) as ImageView?
            if (btnBack != null) {
                id = R.id.btnExpected
                val btnExpected = ViewBindings.findChildViewById(view, R.id.btnExpected) as InputView?
                if (btnExpected != null) {
                    id = R.id.btnLoanAmount
                    val btnLoanAmount = ViewBindings.findChildViewById(view, R.id.btnLoanAmount) as InputView?
                    if (btnLoanAmount != null) {
                        id = R.id.btnLoanTenure
                        val btnLoanTenure = ViewBindings.findChildViewById(view, R.id.btnLoanTenure) as InputView?
                        if (btnLoanTenure != null) {
                            id = R.id.btn_next
                            val btnNext = ViewBindings.findChildViewById(view, R.id.btn_next) as TextView?
                            if (btnNext != null) {
                                id = R.id.btn_reset
                                val btnReset = ViewBindings.findChildViewById(view, R.id.btn_reset) as TextView?
                                if (btnReset != null) {
                                    id = R.id.img_drop
                                    val imgDrop = ViewBindings.findChildViewById(view, R.id.img_drop) as ImageView?
                                    if (imgDrop != null) {
                                        id = R.id.tv_payment_frequency
                                        val tvPaymentFrequency =
                                            ViewBindings.findChildViewById(view, R.id.tv_payment_frequency) as android.widget.TextView?
                                        if (tvPaymentFrequency != null) {
                                            id = R.id.tv_title
                                            // tv_title and tv_title2 must be present, but they are
                                            // not passed into the binding.
                                            if ((ViewBindings.findChildViewById(view, R.id.tv_title) as android.widget.TextView?) != null) {
                                                id = R.id.tv_title2
                                                if ((ViewBindings.findChildViewById(view, R.id.tv_title2) as android.widget.TextView?) != null) {
                                                    return BusinessLoanBinding(
                                                        view as LinearLayout, bgPaymentFrequency, btnBack,
                                                        btnExpected, btnLoanAmount, btnLoanTenure, btnNext,
                                                        btnReset, imgDrop, tvPaymentFrequency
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
        // Reached only when a lookup returned null, so the error names that view, for example the
        // resource name of btn_next if only that view is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        termTime = resources.getString(R.string.years)
        currency = CurrencyCatalog.currencyOrDefault(AppPreferences.getLoanCurrencyCode())

        // The currency unit is set before any saved amount is written into the field.
        binding!!.loanAmountInput.actionUnit = currency.unit
        // A saved amount is restored only when it is non-null and non-empty; otherwise the field
        // keeps its inflated content.
        AppPreferences.getLoanAmount()?.let {
            if (it.isNotEmpty()) binding!!.loanAmountInput.setText(AppPreferences.getLoanAmount().toString())
        }

        // The input also receives the whole CurrencyItem, not only its unit.
        binding?.loanAmountInput?.currency = currency
        // BusinessLoanClickListener handles back (0), reset (1), payment frequency (2) and next
        // (3) through one class, picking the action by index.
        binding?.btnBack?.setOnClickListener(BusinessLoanClickListener(this, 0))
        // Indices 0, 1 and 2 tell apart the amount, tenure and interest-rate inputs inside the
        // shared BusinessInputListener.
        binding!!.loanAmountInput.inputViewListener = BusinessInputListener(this, 0)
        binding!!.loanTenureInput.inputViewListener = BusinessInputListener(this, 1)

        binding!!.interestRateInput.inputViewListener = BusinessInputListener(this, 2)

        binding!!.btnReset.setOnClickListener(BusinessLoanClickListener(this, 1))

        // The payment frequency is picked from its pop-up (monthly or yearly).
        binding!!.bgPaymentFrequency.setOnClickListener(BusinessLoanClickListener(this, 2))
        // Next checks the form, then OpenBusinessPlanCallback opens the plan.
        binding?.btnNext?.setOnClickListener(BusinessLoanClickListener(this, 3))

    }


    override fun onStart() {
        super.onStart()
        // The plan screen reads the same AdUnits.nativeBusinessPool, so loading starts here only when ads
        // are allowed.
        if (AppPreferences.canShowAds()) {
            // Runs on every onStart, so coming back to this screen asks the pool to preload again.
            AdUnits.nativeBusinessPool.preload(this@BusinessLoanActivity, 25000L, 2)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
