/*
 * Shows the details of one loan, taken from the intent extras: amount, annual rate, term and
 * currency. From these it builds a monthly amortization schedule and lists it through
 * MixedListAdapter, shows total interest and total payment from LoanCalculator, and draws an
 * interest-versus-principal pie chart. createBinding inflates the layout and binds each required
 * child by hand, throwing if one is absent. For ads, onCreate preloads the screen's native pool,
 * reveals one of two ad groups according to the stored size preference, and watches the pool's
 * status flow to obtain and attach an ad. onDestroy releases the pool again.
 */
package currency.converter.exchange.ui.activity.personal

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.anychart.AnyChart
import com.anychart.AnyChartView
import com.anychart.chart.common.dataentry.DataEntry
import com.anychart.chart.common.dataentry.ValueDataEntry
import com.fenvano.ads.base.AdStatus

import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.BaseActivity
import currency.converter.exchange.utils.CurrencyFormatter

import app.currency.adapter.MixedListAdapter
import amortization.AmortizationRow
import ui.binding.NativeAdBinding
import ui.binding.NativeAdShimmerBinding
import ui.binding.PersonalDetailBinding
import calculator.LoanCalculator
import adpools.NativeAd
import prefs.AppPreferences

import kotlin.math.pow

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Everything on this screen is set up once in onCreate; nothing is recomputed afterwards.
 */
class PersonalDetailActivity : BaseActivity<PersonalDetailBinding>() {
    /**
     * Holds at most one ad taken from the pool. The status collectors fill it once and reuse it on
     * later emissions.
     */
    private var nativeAd: NativeAd? = null
    private var amount = 0.0
    private var rate = 0f
    private var term = 0
    private var termTime = ""
    /**
     * Replaced by the "currency" extra when extras exist; otherwise the default item supplies the
     * code used for formatting.
     */
    var currencyItem = CurrencyItem()
    /**
     * Filled in onCreate and passed to the adapter. It stays empty when there are no extras or the
     * term is not positive.
     */
    private var schedule = arrayListOf<AmortizationRow>()
    private var loanType = defaultLoanType
    /**
     * Assigned in onCreate before the RecyclerView gets it.
     */
    private lateinit var detailLoanAdapter: MixedListAdapter

    companion object {
        const val defaultLoanType = 0
    }

    override fun createBinding(): PersonalDetailBinding {
        // Inflated without a parent. The root is later cast to LinearLayout, so the layout's root
        // must be one.
        val view = layoutInflater.inflate(R.layout.activity_personal_detail, null, false)
        // Id of the next required child view, reported if it is missing
        var missingId = R.id.adNativeMediumContainer
        // Each lookup is nested inside the success of the previous one, so missingId always names
        // the first view that was not found.
        val mediumContainerView = ViewBindings.findChildViewById<View>(view, R.id.adNativeMediumContainer)
        if (mediumContainerView != null) {
            val mediumContainer = NativeAdBinding.bind(mediumContainerView)
            missingId = R.id.adNativeSmallSpecialContainer
            val smallSpecialContainerView = ViewBindings.findChildViewById<View>(view, R.id.adNativeSmallSpecialContainer)
            if (smallSpecialContainerView != null) {
                val smallSpecialContainer = NativeAdShimmerBinding.bind(smallSpecialContainerView)
                missingId = R.id.adsMediumGroup
                val adsMediumGroup = ViewBindings.findChildViewById(view, R.id.adsMediumGroup) as RelativeLayout?
                if (adsMediumGroup != null) {
                    missingId = R.id.adsSmallSpecialGroup
                    val adsSmallSpecialGroup = ViewBindings.findChildViewById(view, R.id.adsSmallSpecialGroup) as RelativeLayout?
                    if (adsSmallSpecialGroup != null) {
                        missingId = R.id.btn_back
                        val btnBack = ViewBindings.findChildViewById(view, R.id.btn_back) as ImageView?
                        if (btnBack != null) {
                            missingId = R.id.pie_chart
                            val pieChart = ViewBindings.findChildViewById(view, R.id.pie_chart) as AnyChartView?
                            if (pieChart != null) {
                                missingId = R.id.recycle_detail
                                val recycleDetail = ViewBindings.findChildViewById(view, R.id.recycle_detail) as RecyclerView?
                                if (recycleDetail != null) {
                                    missingId = R.id.tv_title
                                    val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                    if (tvTitle != null) {
                                        missingId = R.id.tv_total_interest
                                        val tvTotalInterest = ViewBindings.findChildViewById(view, R.id.tv_total_interest) as TextView?
                                        if (tvTotalInterest != null) {
                                            missingId = R.id.tv_total_payment
                                            val tvTotalPayment = ViewBindings.findChildViewById(view, R.id.tv_total_payment) as TextView?
                                            if (tvTotalPayment != null) {
                                                return PersonalDetailBinding(
                                                    view as LinearLayout,
                                                    mediumContainer,
                                                    smallSpecialContainer,
                                                    adsMediumGroup,
                                                    adsSmallSpecialGroup,
                                                    btnBack,
                                                    pieChart,
                                                    recycleDetail,
                                                    tvTitle,
                                                    tvTotalInterest,
                                                    tvTotalPayment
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
        // Turns the numeric id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Nothing else loads this pool: the screen asks for its own ad.
        if (AppPreferences.isAdsEnabled()) AdUnits.nativePersonalDetailPool.preload(this, 25000L, 2)

        // The pair's first value is the preferences key and its second the default. The default is
        // also used if getString returns null. Values other than "medium" and "small_special" show
        // no ad group.
        val adSizePreference = AppPreferences.adSizePreference
        (AppPreferences.preferences.getString(adSizePreference.first, adSizePreference.second)
            ?: adSizePreference.second).let { adSize ->
            when (adSize) {
                "medium" -> {
                    if (AppPreferences.isAdsEnabled()) {
                        // The group becomes visible before any ad is ready, so its container is on
                        // screen while the pool is still loading.
                        binding!!.adsMediumGroup.visibility = View.VISIBLE

                        lifecycleScope.launch {
                            AdUnits.nativePersonalDetailPool.statusFlow.collectLatest { status ->
                                when {
                                    // Obtains an ad only on Ready and only while none is held, so
                                    // a later Ready does not replace the one already shown.
                                    status == AdStatus.Ready && nativeAd == null -> {
                                        nativeAd = AdUnits.nativePersonalDetailPool.obtain(this@PersonalDetailActivity, true, null)
                                    }
                                }

                                // On every status except Shown, the held ad, if any, is attached
                                // to the medium container's content layout.
                                if (status != AdStatus.Shown) {
                                    nativeAd?.attachTo(
                                        binding!!.adNativeMediumContainer.contentLayout
                                    )
                                }
                            }
                        }
                    }
                }
                "small_special" -> {
                    if (AppPreferences.isAdsEnabled()) {
                        binding!!.adsSmallSpecialGroup.visibility = View.VISIBLE

                        lifecycleScope.launch {
                            AdUnits.nativePersonalDetailPool.statusFlow.collectLatest { status ->
                                when {
                                    // Same obtain rule as the medium branch; only the target
                                    // container differs.
                                    status == AdStatus.Ready && nativeAd == null -> {
                                        nativeAd = AdUnits.nativePersonalDetailPool.obtain(this@PersonalDetailActivity, true, null)
                                    }
                                }

                                if (status != AdStatus.Shown) {
                                    nativeAd?.attachTo(
                                        binding!!.adNativeSmallSpecialContainer.contentLayout
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        binding!!.btnBack.setOnClickListener {
            finish()
        }

        // Without extras, loanType keeps defaultLoanType (0), so the personal-loan title is used.
        if (intent.extras != null) {
            loanType = intent.extras!!.getInt("typeLoan")
        }

        // A type outside 0..3 leaves the title text as the layout defines it.
        when (loanType) {
            0 -> binding!!.tvTitle.text = resources.getString(R.string.personal_loan_details)
            1 -> binding!!.tvTitle.text = resources.getString(R.string.car_loan_detail)
            2 -> binding!!.tvTitle.text = resources.getString(R.string.business_loan_detail)
            3 -> binding!!.tvTitle.text = resources.getString(R.string.house_loan_detail)
        }

        if (intent.extras != null) {
            termTime = intent.extras!!.getString("termTime", "")
            intent.extras!!.getString("timeStart", "")
            amount = intent.extras!!.getDouble("amount")
            rate = intent.extras!!.getFloat("rate")
            term = intent.extras!!.getInt("term")
            // The term is counted in months. A unit equal to the "months" string keeps the value;
            // any other unit is treated as years, so a term of 5 becomes 60.
            term = if (termTime == resources.getString(R.string.months)) {
                intent.extras!!.getInt("term")
            } else {
                intent.extras!!.getInt("term") * 12
            }

            // From Tiramisu on, the class-typed overload is used; earlier versions use the untyped
            // one followed by a cast.
            currencyItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("currency", CurrencyItem::class.java) as CurrencyItem
            } else {
                intent.getSerializableExtra("currency") as CurrencyItem
            }

            // Monthly annuity payment and the resulting amortization schedule
            val monthlyRate = rate.toDouble() / 12 / 100
            // Annuity payment P·r·(1+r)^n / ((1+r)^n − 1). For 1000 at 12% over 12 months, r =
            // 0.01 and (1.01)^12 ≈ 1.1268, so the payment is about 88.85. At a rate of 0 the
            // amount is paid in equal parts.
            val payment = if (monthlyRate == 0.0) amount / term else (1 + monthlyRate).pow(term) * monthlyRate * amount / ((1 + monthlyRate).pow(term) - 1)
            // The balance starts at the full amount and is reduced by each row's principal.
            var balance = amount

            val list = arrayListOf<AmortizationRow>()
            // With a term of 0 or less the range is empty and no rows are produced.
            for (i in 1..term) {
                // Interest is charged on the balance before this month's payment, and the rest of
                // the fixed payment repays principal. For 1000 at 12%, row 1 has interest 10,
                // principal about 78.85 and a remaining balance of about 921.15.
                val interest = balance * monthlyRate
                val principal = payment - interest
                balance -= principal
                // Rounding in the repeated subtraction can leave the last balance slightly below
                // zero; it is shown as 0 instead.
                if (balance < 0) balance = 0.0
                list.add(
                    AmortizationRow(
                        installment = i,
                        payment = payment,
                        interest = interest,
                        principal = principal,
                        remaining = balance
                    )
                )
            }
            schedule = list
        }

        // The totals come from LoanCalculator, not from summing the schedule, using the same
        // amount, rate and month count. Without extras all three are zero.
        val loanCalculator = LoanCalculator(
            amount = amount,
            annualInterestRate = rate,
            termMonths = term,
            paymentTiming = "monthly",
        )

        loanCalculator.calculate()
        // Formatted with the currency item's code, so the totals match the currency used by the
        // list adapter.
        val totalInterest = CurrencyFormatter.format(
            loanCalculator.totalInterest(),
            currencyItem.code
        )

        binding!!.tvTotalInterest.text = totalInterest
        val totalPayment = CurrencyFormatter.format(
            loanCalculator.totalPayment(),
            currencyItem.code
        )
        binding!!.tvTotalPayment.text = totalPayment

        // let only returns the constructed adapter; the adapter receives the finished schedule and
        // currency.
        detailLoanAdapter = this.let {
            MixedListAdapter(
                this,
                schedule,
                currencyItem,
            )
        }
        binding!!.recycleDetail.adapter = detailLoanAdapter
        // Rows are stacked vertically in schedule order, from installment 1 up to the last one.
        binding!!.recycleDetail.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val builder = AnyChart.pie()
        val data = mutableListOf<DataEntry>()
        // Slices are added as interest first, then principal (amount). The colours given to
        // builder.palette are applied in that same order.
        data.add(ValueDataEntry("Interest", loanCalculator.totalInterest()))
        // The principal slice uses the loan amount itself, so the two slices together equal the
        // principal plus the calculator's total interest.
        data.add(ValueDataEntry("Principal", amount))
        builder.data(data)
        val chartElement = builder.legend()
        chartElement.title().enabled(false)
        // The legend is hidden completely, so the slices are told apart only by the two palette
        // colours.
        builder.legend().enabled(false)
        builder.palette(
            arrayOf(
                "#F4661F",
                "#0057FF"
            )
        )
        // Hides the chart library's credits label.
        builder.credits().enabled(false)
        // The chart is built in full before it is handed to the view.
        binding!!.pieChart.setChart(builder)
    }

    override fun onDestroy() {
        // Checks the same condition as the preload in onCreate, so the pool is released only when
        // it was also loaded.
        if (AppPreferences.isAdsEnabled()) {
            AdUnits.nativePersonalDetailPool.release()
        }
        super.onDestroy()
    }
}
