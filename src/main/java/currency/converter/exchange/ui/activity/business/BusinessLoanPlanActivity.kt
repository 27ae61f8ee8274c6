/*
 * Shows a business-loan plan from intent extras: amount, rate, tenure, payment frequency, term
 * label and currency. A monthly tenure is turned into a count of monthly periods. LoanCalculator
 * then works out the payment, the total and the pay-back amount, each formatted in the loan
 * currency. When ads are allowed, onCreate collects the status of the shared native business pool,
 * obtains one native ad once the pool is Ready and attaches it to the ad container. onDestroy
 * releases the pool under the same ads condition.
 */
package currency.converter.exchange.ui.activity.business

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import calculator.LoanCalculator
import com.fenvano.ads.base.AdStatus
import com.rey.material.widget.TextView
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.BaseActivity
import currency.converter.exchange.utils.CurrencyFormatter
import ui.binding.NativeAdBinding
import ui.binding.ScrollAdBinding
import kotlinx.coroutines.launch
import adpools.NativeAd
import prefs.AppPreferences
import androidx.viewbinding.ViewBindings

class BusinessLoanPlanActivity : BaseActivity<ScrollAdBinding>() {
    /**
     * Obtained at most once per activity, on the first Ready status, and reused on later
     * emissions.
     */
    var nativeAd: NativeAd? = null
    /**
     * amount through currency keep these defaults when the activity starts without extras.
     */
    var amount: Double = 0.00
    var expectedRate: Float = 0f
    var loanTenure: Int = 0
    var paymentFrequency: String = ""
    var termTime: String = ""
    var currency: CurrencyItem = CurrencyItem()

    // Binds the layout's views; a missing required view fails with its resource name.
    override fun createBinding(): ScrollAdBinding {
        val view = layoutInflater.inflate(R.layout.activity_business_loan_plan, null, false)
        // Tracks the view being looked up so the exception at the end names the first missing
        // view.
        var id = R.id.adNativeContainer
        val adNativeView = ViewBindings.findChildViewById<View>(view, R.id.adNativeContainer)
        if (adNativeView != null) {
            // The ad container is an included layout, so it gets its own NativeAdBinding.
            val adNativeContainer = NativeAdBinding.bind(adNativeView)
            id = R.id.adsGroup
            val adsGroup = ViewBindings.findChildViewById(view, R.id.adsGroup) as RelativeLayout?
            if (adsGroup != null) {
                id = R.id.btn_back
                val btnBack = ViewBindings.findChildViewById(view, R.id.btn_back) as ImageView?
                if (btnBack != null) {
                    id = R.id.btn_home
                    val btnHome = ViewBindings.findChildViewById(view, R.id.btn_home) as TextView?
                    if (btnHome != null) {
                        id = R.id.scroll_view
                        val scrollView = ViewBindings.findChildViewById(view, R.id.scroll_view) as NestedScrollView?
                        if (scrollView != null) {
                            id = R.id.tvInterestRate
                            val tvInterestRate = ViewBindings.findChildViewById(view, R.id.tvInterestRate) as android.widget.TextView?
                            if (tvInterestRate != null) {
                                id = R.id.tvLoanAmount
                                val tvLoanAmount = ViewBindings.findChildViewById(view, R.id.tvLoanAmount) as android.widget.TextView?
                                if (tvLoanAmount != null) {
                                    id = R.id.tvLoanTenure
                                    val tvLoanTenure = ViewBindings.findChildViewById(view, R.id.tvLoanTenure) as android.widget.TextView?
                                    if (tvLoanTenure != null) {
                                        id = R.id.tvMonthly
                                        val tvMonthly = ViewBindings.findChildViewById(view, R.id.tvMonthly) as android.widget.TextView?
                                        if (tvMonthly != null) {
                                            id = R.id.tv_pack
                                            val tvPack = ViewBindings.findChildViewById(view, R.id.tv_pack) as android.widget.TextView?
                                            if (tvPack != null) {
                                                id = R.id.tvPayment
                                                val tvPayment = ViewBindings.findChildViewById(view, R.id.tvPayment) as android.widget.TextView?
                                                if (tvPayment != null) {
                                                    id = R.id.tvTotal
                                                    val tvTotal = ViewBindings.findChildViewById(view, R.id.tvTotal) as android.widget.TextView?
                                                    if (tvTotal != null) {
                                                        id = R.id.tvTotalPayBackAmount
                                                        val tvTotalPayBackAmount =
                                                            ViewBindings.findChildViewById(view, R.id.tvTotalPayBackAmount) as android.widget.TextView?
                                                        if (tvTotalPayBackAmount != null) {
                                                            id = R.id.view_info
                                                            val viewInfo = ViewBindings.findChildViewById(view, R.id.view_info) as LinearLayout?
                                                            if (viewInfo != null) {
                                                                return ScrollAdBinding(
                                                                    view as LinearLayout, adNativeContainer, adsGroup,
                                                                    btnBack, btnHome, scrollView, tvInterestRate,
                                                                    tvLoanAmount, tvLoanTenure, tvMonthly, tvPack,
                                                                    tvPayment, tvTotal, tvTotalPayBackAmount, viewInfo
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
        }
        // Reached only after a null lookup, with id still holding that view's ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Index 0 picks this listener's action for the image; the primary text uses index 1
        // further down.
        binding!!.image.setOnClickListener(BusinessLoanPlanClickListener(this, 0))

        // All reading, calculating and ad setup happens only when extras exist; without them the
        // screen keeps its layout defaults and still wires the primary-text click.
        if (intent.extras != null) {
            termTime = intent.extras!!.getString("termTime", "")
            amount = intent.extras!!.getDouble("amount")
            expectedRate = intent.extras!!.getFloat("expected")
            loanTenure = intent.extras!!.getInt("loanTenure")
            // A missing frequency extra becomes the text "null", which matches no frequency and so
            // takes the yearly branch below.
            paymentFrequency = intent.extras!!.getString("paymentFrequency").toString()
            // The match is against the localized monthly string, so the sender must pass exactly
            // that text. For monthly, tenure is in periods: 5 years becomes 5 * 12 = 60.
            if (paymentFrequency == resources.getString(R.string.monthly)) {
                loanTenure = intent.extras!!.getInt("loanTenure") * 12
            } else {
                loanTenure = intent.extras!!.getInt("loanTenure")
            }

            // The footer uses the raw year count from the extra, not the converted loanTenure. 1
            // shows "1" with the singular year1 string, and 3 shows "3" followed by termTime.
            if (intent.extras!!.getInt("loanTenure") == 1) {
                binding!!.footerText.text = intent.extras!!.getInt("loanTenure").toString() +
                        " " + resources.getString(R.string.year1)
            } else {
                binding!!.footerText.text =
                    intent.extras!!.getInt("loanTenure").toString() + " " + termTime
            }

            // API 33 and later use the typed lookup. Either way the currency extra must be present
            // and be a CurrencyItem, or the non-null cast throws.
            currency = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("currency", CurrencyItem::class.java) as CurrencyItem
            } else {
                intent.getSerializableExtra("currency") as CurrencyItem

            }

            binding!!.bodyText.text =
                CurrencyFormatter.format(amount, currency.getCode())
            // The rate is shown as the float with a percent sign, for example 7.5 becomes "7.5%".
            binding!!.titleText.text = "$expectedRate%"
            binding!!.captionText.text = paymentFrequency

            // One branch picks both the pay-back label and the mode string passed to
            // LoanCalculator, so the label and the calculation always agree.
            val calculator = if (paymentFrequency == resources.getString(R.string.monthly)) {
                binding!!.detailText.text = resources.getString(R.string.monthly_pay_back)
                LoanCalculator(amount, expectedRate, loanTenure, "monthly")
            } else {
                binding!!.detailText.text = resources.getString(R.string.yearly_pay_back)
                LoanCalculator(amount, expectedRate, loanTenure, "yearly")
            }

            // The three results below are read only after calculate() has run on this calculator.
            calculator.calculate()
            // The payment, total and pay-back amounts are shown with 2 decimals, while the loan
            // amount above uses the formatter's default.
            binding!!.actionText.text =
                CurrencyFormatter.format(calculator.monthlyPayment, currency.getCode(), decimals = 2)
            binding!!.noteText.text =
                CurrencyFormatter.format(calculator.totalAmount(), currency.getCode(), decimals = 2)
            binding!!.extraText.text =
                CurrencyFormatter.format(calculator.totalPayBackAmount(), currency.getCode(), decimals = 2)

            if (AppPreferences.canShowAds()) {
                // The ad area becomes visible only when ads are allowed; otherwise it keeps its
                // layout visibility.
                binding!!.contentLayout.visibility = View.VISIBLE

                // Tied to lifecycleScope, so the collection ends when the activity is destroyed.
                lifecycleScope.launch {
                    AdUnits.nativeBusinessPool.statusFlow.collect { state ->

                        if (state == AdStatus.Ready) {
                            if (nativeAd == null) {
                                nativeAd = AdUnits.nativeBusinessPool.obtain(this@BusinessLoanPlanActivity, true, null)
                            }
                        }

                        // On every emission other than Shown, the current nativeAd, if any, is
                        // attached to the container again, so a Ready emission attaches the ad
                        // just obtained.
                        if (state != AdStatus.Shown) {
                            nativeAd?.attachTo(binding!!.adContent.contentLayout)
                            val vto = binding?.scrollView?.viewTreeObserver
                            vto?.addOnGlobalLayoutListener { }
                        }

                    }
                }
            }
        }

        binding!!.primaryText.setOnClickListener(BusinessLoanPlanClickListener(this, 1))

    }

    override fun onDestroy() {
        if (AppPreferences.canShowAds()) {
            // Same condition as the preload in BusinessLoanActivity, so the pool is released only
            // when it was used.
            AdUnits.nativeBusinessPool.release()
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
