/*
 * Shows a car loan repayment plan built from intent extras: amount, rate, term with its unit, a
 * dd/MM/yyyy start date and a serialized CurrencyItem. createBinding inflates the layout and looks
 * up every required child, so a missing view fails early with its resource name. onCreate converts
 * the term to months and fills the text views with the formatted amount, rate, payoff date and
 * LoanCalculator results. When ads are enabled, it collects the native car pool's status to obtain
 * and attach one native ad. onStart loads interOthersPool, and onDestroy releases the native pool.
 */
package currency.converter.exchange.ui.activity.car

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.fenvano.ads.base.AdStatus
import com.rey.material.widget.TextView
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.BaseActivity
import currency.converter.exchange.utils.CurrencyFormatter
import calculator.LoanCalculator
import ui.binding.NativeAdBinding
import ui.binding.ScrollAdListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.LayoutListener
import adpools.NativeAd
import prefs.AppPreferences
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CarLoanPlanActivity : BaseActivity<ScrollAdListBinding>() {
    /**
     * Stays null until the pool first reports Ready. It is then obtained once and reused on later
     * status emissions.
     */
    private var nativeAd: NativeAd? = null

    private var amount: Double = 0.0
    private var rate: Float = 0f
    private var term: Int = 0
    private var startDate: String = ""
    private var termUnit: String = ""
    /**
     * Replaced by the intent's serialized currency. Its code drives every CurrencyFormatter call
     * below.
     */
    private var currency: CurrencyItem = CurrencyItem()
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun createBinding(): ScrollAdListBinding {
        val view = layoutInflater.inflate(R.layout.activity_car_loan_plan, null, false)
        // Tracks the ID currently being looked up, so the exception after the nested checks names
        // the first view that was not found.
        var id = R.id.adNativeContainer
        val adNativeContainer = ViewBindings.findChildViewById<View>(view, R.id.adNativeContainer)
        if (adNativeContainer != null) {
            val adNativeBinding = NativeAdBinding.bind(adNativeContainer)
            id = R.id.adsGroup
            val adsGroup = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.adsGroup)
            if (adsGroup != null) {
                id = R.id.btn_back
                val btnBack = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_back)
                if (btnBack != null) {
                    id = R.id.btn_home
                    val btnHome = ViewBindings.findChildViewById<TextView>(view, R.id.btn_home)
                    if (btnHome != null) {
                        id = R.id.scroll_view
                        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scroll_view)
                        if (scrollView != null) {
                            id = R.id.tv_interest
                            val tvInterest = ViewBindings.findChildViewById<android.widget.TextView>(view, R.id.tv_interest)
                            if (tvInterest != null) {
                                id = R.id.tv_loan_amount
                                val tvLoanAmount = ViewBindings.findChildViewById<android.widget.TextView>(view, R.id.tv_loan_amount)
                                if (tvLoanAmount != null) {
                                    id = R.id.tv_loan_term
                                    val tvLoanTerm = ViewBindings.findChildViewById<android.widget.TextView>(view, R.id.tv_loan_term)
                                    if (tvLoanTerm != null) {
                                        id = R.id.tv_monthly_pay
                                        val tvMonthlyPay = ViewBindings.findChildViewById<android.widget.TextView>(view, R.id.tv_monthly_pay)
                                        if (tvMonthlyPay != null) {
                                            id = R.id.tv_payoff
                                            val tvPayoff = ViewBindings.findChildViewById<android.widget.TextView>(view, R.id.tv_payoff)
                                            if (tvPayoff != null) {
                                                id = R.id.tv_rate
                                                val tvRate = ViewBindings.findChildViewById<android.widget.TextView>(view, R.id.tv_rate)
                                                if (tvRate != null) {
                                                    id = R.id.tv_total_pay_back
                                                    val tvTotalPayBack = ViewBindings.findChildViewById<android.widget.TextView>(view, R.id.tv_total_pay_back)
                                                    if (tvTotalPayBack != null) {
                                                        id = R.id.view_info
                                                        val viewInfo = ViewBindings.findChildViewById<LinearLayout>(view, R.id.view_info)
                                                        if (viewInfo != null) {
                                                            // The layout's root must be a LinearLayout, or this
                                                            // cast throws ClassCastException.
                                                            return ScrollAdListBinding(
                                                                view as LinearLayout, adNativeBinding, adsGroup, btnBack,
                                                                btnHome, scrollView, tvInterest, tvLoanAmount, tvLoanTerm,
                                                                tvMonthlyPay, tvPayoff, tvRate, tvTotalPayBack, viewInfo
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
        // Reports the first required view that could not be found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two listeners differ only by the index passed, 0 here and 1 below.
        binding!!.image.setOnClickListener(CarLoanPlanClickListener(this, 0))
        // This configures the pool before onStart, which runs after onCreate and loads it.
        AdUnits.interOthersPool.loadingText = getString(R.string.loading_ads)
        AdUnits.interOthersPool.cancelable = false
        AdUnits.interOthersPool.timeoutMillis = 1_200L

        binding!!.primaryText.setOnClickListener(CarLoanPlanClickListener(this, 1))

        // With no extras, every field keeps its default and no text or ad is set up.
        if(intent.extras != null) {
            termUnit = intent.extras!!.getString("termTime","")
            startDate = intent.extras!!.getString("timeStart","")
            amount = intent.extras!!.getDouble("amount")
            rate = intent.extras!!.getFloat("rate")
            // This raw value is overwritten just below once the unit is known.
            term = intent.extras!!.getInt("term")

            // The term is kept in months
            term = if(termUnit == resources.getString(R.string.months)) {
                intent.extras!!.getInt("term")
            } else {
                // Any unit other than the months string counts as years, so 3 becomes 36 months.
                intent.extras!!.getInt("term") * 12
            }

            // Checks the raw extra, not the converted term, so a one-year loan reads as 1 plus the
            // year1 string rather than 12 months.
            if (intent.extras!!.getInt("term") == 1) {
                if(termUnit == resources.getString(R.string.months)) {
                    binding!!.footerText.setText("${intent.extras!!.getInt("term")} ${resources.getString(R.string.month1)}")
                } else {
                    binding!!.footerText.setText("${intent.extras!!.getInt("term")} ${resources.getString(R.string.year1)}")
                }

            } else {
                // Shows the raw term with the unit string exactly as passed.
                binding!!.footerText.setText("${intent.extras!!.getInt("term")} $termUnit")
            }

            // The extra must be present: a null result makes the cast to the non-null CurrencyItem
            // throw.
            currency = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("currency", CurrencyItem::class.java) as CurrencyItem
            } else {
                intent.getSerializableExtra("currency") as CurrencyItem
            }

            binding!!.bodyText.setText(CurrencyFormatter.format(amount, currency.code))

            binding!!.captionText.setText("$rate%")

            // startDate must match this pattern, or parse throws ParseException.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy")
            val strDate: Date = dateFormat.parse(startDate)
            val cal = Calendar.getInstance().apply { time = strDate }
            // Payoff date is the start date plus the term in months. Calendar clamps the day, so a
            // start on the 31st plus one month lands on the next month's last day.
            cal.add(Calendar.MONTH,term)
            // Formatted in the device locale's medium date style, independent of the input
            // pattern.
            binding!!.detailText.setText("${DateFormat.getDateInstance(DateFormat.MEDIUM).format(cal.time)}")

            // The term is passed already converted to months, together with the monthly mode
            // string.
            val loanCalculator = LoanCalculator(amount, rate, term, "monthly")
            // monthlyPay, totalInterest and totalPayBack are read only after this call.
            loanCalculator.calculate()

            binding!!.actionText.setText(
                CurrencyFormatter.format(
                    loanCalculator.monthlyPay, currency.code, decimals = 2
                )
            )

            // titleText is tv_interest and noteText tv_total_pay_back.
            binding!!.titleText.setText(
                CurrencyFormatter.format(
                    loanCalculator.totalInterest(), currency.code, decimals = 2
                )
            )

            binding!!.noteText.setText(
                CurrencyFormatter.format(
                    loanCalculator.totalPayBack(), currency.code, decimals = 2
                )
            )

            // The preference is read once here. onDestroy reads it again to decide whether to
            // release the pool.
            if(AppPreferences.isAdsEnabled()) {
                binding!!.contentLayout.visibility = View.VISIBLE
                lifecycleScope.launch {
                    // collectLatest cancels the previous handler when a new status arrives.
                    // Collection lasts as long as lifecycleScope, which ends when the activity is
                    // destroyed.
                    AdUnits.nativeCarPool.statusFlow.collectLatest { status ->
                        if (status == AdStatus.Ready && nativeAd == null) {
                            // The null check keeps repeated Ready emissions from obtaining a
                            // second ad.
                            nativeAd = AdUnits.nativeCarPool.obtain(this@CarLoanPlanActivity, true, null) as NativeAd?
                        }
                        // For every status except Shown, the same ad is re-attached and another
                        // LayoutListener is added to the scroll view.
                        if (status != AdStatus.Shown) {
                            binding!!.adContent.contentLayout.visibility = View.VISIBLE
                            nativeAd?.attachTo(binding!!.adContent.contentLayout)
                            binding?.scrollView?.viewTreeObserver
                                ?.addOnGlobalLayoutListener(LayoutListener())
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the pool under the same preference that guards obtaining the ad.
        if (AppPreferences.isAdsEnabled()) {AdUnits.nativeCarPool.release()}
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if(AppPreferences.isInterstitialEnabled()){
            // Runs on every onStart, so each return to the activity starts another load.
            AdUnits.interOthersPool.load(this,25_000L, 2)
        }
    }
}
