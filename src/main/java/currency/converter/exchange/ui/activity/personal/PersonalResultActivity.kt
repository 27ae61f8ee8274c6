/*
 * Shows the result of a personal loan calculation from values passed in the launching Intent's
 * extras. onCreate reads the amount, rate, term and start date, converts the term to months, and
 * uses that month count both for the payoff date and for LoanCalculator, whose payment, interest
 * and total figures fill the text views and a two-slice pie chart. It then shows one of two native
 * ad layouts chosen by a stored preference, tracking ad status in a coroutine tied to the activity
 * lifecycle. onStart preloads a shared interstitial ad and onDestroy releases the native ad pool.
 */
package currency.converter.exchange.ui.activity.personal

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.anychart.AnyChart
import com.anychart.chart.common.dataentry.DataEntry
import com.anychart.chart.common.dataentry.ValueDataEntry
import com.fenvano.ads.base.AdStatus
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.BaseActivity
import currency.converter.exchange.utils.CurrencyFormatter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.LayoutListener
import calculator.LoanCalculator
import adpools.NativeAd
import prefs.AppPreferences
import ui.binding.ActivityPersonalResultBinding
import java.text.SimpleDateFormat

class PersonalResultActivity : BaseActivity<ActivityPersonalResultBinding>() {
    @JvmField var startDate: String = ""
    private var termUnit: String = ""
    @JvmField var amount = 0.0
    @JvmField var rate = 0.0f
    @JvmField var term = 0
    @JvmField var currency: CurrencyItem = CurrencyItem()
    private var nativeAd: NativeAd? = null

    override fun createBinding() = ActivityPersonalResultBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n", "DefaultLocale", "SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each button gets the same listener class with this activity and its own integer code: 0
        // for back, 1 for home, 2 for detail.
        binding!!.btnBack.setOnClickListener(PersonalResultClickListener(this, 0))

        // Config ad loading overlay
        AdUnits.interOthersPool.loadingText = getString(R.string.loading_ads)
        AdUnits.interOthersPool.cancelable = false
        AdUnits.interOthersPool.timeoutMillis = 1200L

        //set onclick
        binding!!.btnHome.setOnClickListener(PersonalResultClickListener(this, 1))
        binding!!.btnDetail.setOnClickListener(PersonalResultClickListener(this, 2))

        val bundle = intent.extras
        // Without extras nothing below runs: the views keep their layout defaults and no chart or
        // native ad is set up.
        if (bundle != null) {
            termUnit = bundle.getString("termTime", "")
            startDate = bundle.getString("timeStart", "")
            amount = bundle.getDouble("amount")
            rate = bundle.getFloat("rate")
            term = bundle.getInt("term")
            // From here on term is a month count: a term of 3 with any unit other than the months
            // string becomes 36, while with the months string it stays 3.
            if (termUnit == resources.getString(R.string.months)) {
                term = bundle.getInt("term")
            } else {
                term = bundle.getInt("term") * 12
            }
            // The label uses the raw term from the extras, not the converted value: 1 with months
            // shows the singular month string, and 5 shows "5 " plus the unit text as passed.
            if (bundle.getInt("term") == 1) {
                if (termUnit == resources.getString(R.string.months)) {
                    binding!!.tvLoanTerm.text =
                        "${bundle.getInt("term")} ${resources.getString(R.string.month1)}"
                } else {
                    binding!!.tvLoanTerm.text =
                        "${bundle.getInt("term")} ${resources.getString(R.string.year1)}"
                }
            } else {
                binding!!.tvLoanTerm.text = "${bundle.getInt("term")} ${termUnit}"
            }
            // The currency extra must be present, because the cast to a non-null CurrencyItem
            // throws on null. API 33 and up use the typed lookup that replaces the deprecated one.
            currency =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("currency", CurrencyItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("currency")
                }) as CurrencyItem
            binding!!.tvLoanAmount.text = CurrencyFormatter.format(amount, currency.code)
            binding!!.tvRate.text = "$rate%"

            //format date
            val inputFormat = SimpleDateFormat("dd/MM/yyyy")
            val date = inputFormat.parse(startDate)
            val payoffTimeCal = java.util.Calendar.getInstance()
            payoffTimeCal.setTime(date)
            payoffTimeCal.add(java.util.Calendar.MONTH, term)
            var dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM)
            var systemDate = dateFormat.format(payoffTimeCal.getTime())
            binding!!.tvPayoff.text = systemDate

            //calculator
            val loan = LoanCalculator(amount, rate, term, "monthly")
            loan.calculate()
            binding!!.tvMonthlyPay.text = CurrencyFormatter.format(loan.monthlyPayment, currency.code)
            binding!!.tvTotalInterest.text = CurrencyFormatter.format(loan.totalInterest(), currency.code)
            binding!!.tvInterest.text = CurrencyFormatter.format(loan.totalInterest(), currency.code)
            binding!!.tvTotalPayBack.text =
                CurrencyFormatter.format(loan.totalPayment(), currency.code)
            binding!!.tvTotalPayment.text =
                CurrencyFormatter.format(loan.totalPayment(), currency.code)

            // Create new chart builder
            val chartBuilder = AnyChart.pie()

            // Prepare data points for pie chart
            val dataPoints = ArrayList<DataEntry>()
            // The slices are interest against principal, so together they make up the total
            // repayment; the palette below colors them in this same order.
            dataPoints.add(ValueDataEntry("Interest", loan.totalInterest()))
            dataPoints.add(ValueDataEntry("Principal", amount))

            // Set data and create chart
            chartBuilder.data(dataPoints)
            // Disables the legend's title, then the whole legend.
            val chart = chartBuilder.legend()
            chart.title().enabled(false)
            chartBuilder.legend().enabled(false)

            // Set colors for segments
            chartBuilder.palette(arrayOf("#F4661F", "#0057FF"))
            chartBuilder.credits().enabled(false)

            // Display chart
            binding!!.pieChart.setChart(chartBuilder)

            // Native ad logic
            val adType =
                AppPreferences.preferences.getString(AppPreferences.adTypePref.first, AppPreferences.adTypePref.second) ?: AppPreferences.adTypePref.second

            // When no value is stored, the preference's default is used instead. Only "medium" and
            // "small_special" show an ad; any other value shows none.
            if (adType == "medium") {
                if (AppPreferences.shouldShowNativeAds()) {
                    binding!!.adsMediumGroup.isVisible = true
                    this.lifecycleScope.launch {
                        // collectLatest cancels the previous block on each new status. The null
                        // check makes obtain run at most once per activity. A Shown status skips
                        // the rest, while other statuses show the shimmer and attach the ad if one
                        // was obtained.
                        AdUnits.nativePersonalLoanPool.statusFlow.collectLatest { status ->
                            if (status == AdStatus.Ready && nativeAd == null) {
                                nativeAd =
                                    AdUnits.nativePersonalLoanPool.obtain(this@PersonalResultActivity, true, null)
                            }
                            if (status == AdStatus.Shown) return@collectLatest
                            binding!!.adNativeMediumContainer.shimmerView.isVisible = true
                            nativeAd?.attachTo(binding!!.adNativeMediumContainer.contentLayout)
                            binding?.scrollView?.viewTreeObserver?.addOnGlobalLayoutListener(
                                LayoutListener()
                            )
                        }
                    }
                }
            } else if (adType == "small_special") {
                if (AppPreferences.shouldShowNativeAds()) {
                    binding!!.adsSmallSpecialGroup.isVisible = true
                    this.lifecycleScope.launch {
                        // Same flow as the medium branch, aimed at the small special container.
                        AdUnits.nativePersonalLoanPool.statusFlow.collectLatest { status ->
                            if (status == AdStatus.Ready && nativeAd == null) {
                                nativeAd =
                                    AdUnits.nativePersonalLoanPool.obtain(this@PersonalResultActivity, true, null)
                            }
                            if (status == AdStatus.Shown) return@collectLatest
                            binding!!.adNativeSmallSpecialContainer.shimmerView.isVisible = true
                            nativeAd?.attachTo(binding!!.adNativeSmallSpecialContainer.contentLayout)
                            binding?.scrollView?.viewTreeObserver?.addOnGlobalLayoutListener(
                                LayoutListener()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from other screens, so the interstitial pool is
        // asked to load each time the preference allows it.
        if (AppPreferences.shouldShowInterstitialAds()) {
            AdUnits.interOthersPool.load(this, 25_000L, 2)
        }
    }

    override fun onDestroy() {
        // Uses the same preference check that guarded the native ad setup in onCreate before
        // releasing the shared native pool.
        if (AppPreferences.shouldShowNativeAds()) {
            AdUnits.nativePersonalLoanPool.release()
        }
        super.onDestroy()
    }

    companion object {
        const val initialValue = 0
    }
}
