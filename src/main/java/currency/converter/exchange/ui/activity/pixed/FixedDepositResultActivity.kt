/*
 * Shows the result of a fixed-deposit calculation. onCreate reads the principal, rate, tenure,
 * start date, compounding count and currency from the launching intent's extras. It converts the
 * tenure to months and derives the maturity date and the compound-interest maturity value. It
 * writes these into the views that createBinding looked up. When ads are enabled, a native ad from
 * a shared pool is shown as the pool's status changes, and onDestroy releases that pool.
 */
package currency.converter.exchange.ui.activity.pixed

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.fenvano.ads.base.AdStatus
import com.rey.material.widget.TextView
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.BaseActivity
import currency.converter.exchange.utils.CurrencyFormatter
import ui.binding.NativeAdBinding
import ui.binding.ScrollAdContentBinding
import adpools.NativeAd
import prefs.AppPreferences
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class FixedDepositResultActivity : BaseActivity<ScrollAdContentBinding>() {
    private var currencyItem: CurrencyItem = CurrencyItem()
    /**
     * Principal, P in the maturity formula.
     */
    private var amount: Double = 0.0
    /**
     * Annual rate as a percentage, so 12 means 12%; the formula divides it by 100.
     */
    private var interestRate: Float = 0f;
    /**
     * Unit label from the intent; only an exact match with the months string counts as months, and
     * any other value is treated as years.
     */
    var tenureTime = ""
    /**
     * Start date text, parsed with the dd/MM/yyyy pattern in onCreate.
     */
    var timeStart = ""
    /**
     * Compounding periods per year, n in the formula; with zero, pow(Infinity, 0) is 1, so the
     * maturity value equals the principal.
     */
    private var numberOfTimes: Int = 0
    /**
     * Kept after the first obtain so the pool is asked for only one ad per screen, and the same ad
     * is reattached on later statuses.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Tenure in months once onCreate has run, so a 2-year tenure is stored as 24.
     */
    private var tenureMonths = 0

    override fun createBinding(): ScrollAdContentBinding {
        // Inflated without a parent; the call aborts on the first missing child, in the order the
        // views are looked up below.
        val view = layoutInflater.inflate(R.layout.activity_fixed_deposit_result, null, false)

        // Aborts with the resource name of the first required child view that is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val adNativeContainer = ViewBindings.findChildViewById<View>(view, R.id.adNativeContainer)
            ?: missingView(R.id.adNativeContainer)
        // The ad container is wrapped in its own nested binding, which gives access to its shimmer
        // and content views.
        val nativeAdBinding = NativeAdBinding.bind(adNativeContainer)
        val adsGroup = ViewBindings.findChildViewById<View>(view, R.id.adsGroup) as RelativeLayout?
            ?: missingView(R.id.adsGroup)
        val btnBack = ViewBindings.findChildViewById<View>(view, R.id.btn_back) as ImageView?
            ?: missingView(R.id.btn_back)
        val btnHome = ViewBindings.findChildViewById<View>(view, R.id.btn_home) as TextView?
            ?: missingView(R.id.btn_home)
        val tvAmount = ViewBindings.findChildViewById<View>(view, R.id.tv_amount) as android.widget.TextView?
            ?: missingView(R.id.tv_amount)
        val tvMaturityDate = ViewBindings.findChildViewById<View>(view, R.id.tv_maturity_date) as android.widget.TextView?
            ?: missingView(R.id.tv_maturity_date)
        val tvMaturityValue = ViewBindings.findChildViewById<View>(view, R.id.tv_maturity_value) as android.widget.TextView?
            ?: missingView(R.id.tv_maturity_value)
        val tvNumberOfTimes = ViewBindings.findChildViewById<View>(view, R.id.tv_numberOfTimes) as android.widget.TextView?
            ?: missingView(R.id.tv_numberOfTimes)
        val tvRate = ViewBindings.findChildViewById<View>(view, R.id.tv_rate) as android.widget.TextView?
            ?: missingView(R.id.tv_rate)
        val tvStartTime = ViewBindings.findChildViewById<View>(view, R.id.tv_start_time) as android.widget.TextView?
            ?: missingView(R.id.tv_start_time)
        val tvTenure = ViewBindings.findChildViewById<View>(view, R.id.tv_tenure) as android.widget.TextView?
            ?: missingView(R.id.tv_tenure)
        val tvTotalInterestAmount =
            ViewBindings.findChildViewById<View>(view, R.id.tv_total_interest_amount) as android.widget.TextView?
                ?: missingView(R.id.tv_total_interest_amount)
        val tvTotalInterestValue =
            ViewBindings.findChildViewById<View>(view, R.id.tv_total_interest_value) as android.widget.TextView?
                ?: missingView(R.id.tv_total_interest_value)

        // The root is cast to LinearLayout, so the layout's root view must be one.
        return ScrollAdContentBinding(
            view as LinearLayout, nativeAdBinding, adsGroup, btnBack, btnHome, tvAmount,
            tvMaturityDate, tvMaturityValue, tvNumberOfTimes, tvRate, tvStartTime,
            tvTenure, tvTotalInterestAmount, tvTotalInterestValue
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding!!.btnBack.setOnClickListener { finish() }
        // These options are set on the interstitial pool held by AdUnits, not on this activity;
        // the timeout is 1.2 seconds.
        AdUnits.interOthersPool.loadingText = getString(R.string.loading_ads)
        AdUnits.interOthersPool.cancelable = false
        AdUnits.interOthersPool.timeoutMillis = 1_200L
        binding!!.btnHome.setOnClickListener { FixedDepositResultHomeCallback(this).invoke() }
        // Without extras, no values are shown and no ad is requested.
        if (intent.extras != null) {
            tenureTime = intent.extras!!.getString("tenureTime", "")
            amount = intent.extras!!.getDouble("amount")
            interestRate = intent.extras!!.getFloat("interestRate")
            tenureTime = intent.extras!!.getString("tenureTime", "")
            tenureMonths = intent.extras!!.getInt("tenure")
            // A tenure of 3 in months stays 3, and a tenure of 3 in years becomes 36.
            tenureMonths = if (tenureTime == resources.getString(R.string.months)) {
                intent.extras!!.getInt("tenure")
            } else {
                intent.extras!!.getInt("tenure") * 12
            }
            timeStart = intent.extras!!.getString("timeStart", "")
            numberOfTimes = intent.extras!!.getInt("numberOfTimes")
            // A tenure of exactly 1 uses the singular month or year string; every other count
            // shows the unit label as it was received.
            if (intent.extras!!.getInt("tenure") == 1) {
                if (tenureTime == resources.getString(R.string.months)) {
                    binding!!.tvTenure.text =
                        intent.extras!!.getInt("tenure")
                            .toString() + " " + resources.getString(R.string.month1)
                } else {
                    binding!!.tvTenure.text =
                        intent.extras!!.getInt("tenure")
                            .toString() + " " + resources.getString(R.string.year1)
                }
            } else {
                binding!!.tvTenure.text =
                    intent.extras!!.getInt("tenure").toString() + " " + tenureTime
            }
            // API 33 and later use the typed overload; the cast to a non-null CurrencyItem throws
            // if the extra is absent.
            currencyItem =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                    "currency", CurrencyItem::class.java
                ) as CurrencyItem else intent.getSerializableExtra("currency") as CurrencyItem
            binding!!.tvAmount.text = CurrencyFormatter.format(amount,currencyItem.code)
            binding!!.tvTotalInterestAmount.text = CurrencyFormatter.format(amount,currencyItem.code)
            binding!!.tvRate.text = "$interestRate%"

            binding!!.tvNumberOfTimes.text = numberOfTimes.toString()

            // Text that does not match dd/MM/yyyy makes parse throw ParseException.
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val startDate = sdf.parse(timeStart)


            // The date is shown in the device locale's medium style.
            binding!!.tvStartTime.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(startDate)

            val calendar = Calendar.getInstance()
            calendar.time = startDate
            // Calendar clamps the day when the target month is shorter, so a start on the 31st
            // plus one month ends on the last day of that month.
            calendar.add(Calendar.MONTH, tenureMonths)
            val maturityDate = calendar.time
            binding!!.tvMaturityDate.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(maturityDate)
            val P = amount
            val r = interestRate.toDouble()
            val tMonths = tenureMonths.toDouble()
            val n = numberOfTimes.toDouble()
            val T = tMonths / 12.0         // convert months -> years
            // For example, P=1000, r=12, n=4 and 12 months give T=1 and 1000·1.03^4 ≈ 1125.51, so
            // the interest is about 125.51.
            val maturityValue = P * Math.pow(1 + r / (n * 100), n * T)
            binding!!.tvMaturityValue.text =
                CurrencyFormatter.format(maturityValue, currencyItem.code, decimals = 2)
            binding!!.tvTotalInterestValue.text =
                CurrencyFormatter.format(maturityValue - amount, currencyItem.code, decimals = 2)

            // The ad block is shown and filled only in this branch; onDestroy checks the same
            // preference before releasing the pool.
            if (AppPreferences.isAdsEnabled()==true){
                binding!!.adsGroup.visibility =  View.VISIBLE
                lifecycleScope.launch {
                    // collectLatest cancels the handling of a previous status when a new one
                    // arrives, and the collection stops with the activity's lifecycle scope.
                    AdUnits.nativeFixedDepositPool.statusFlow.collectLatest { status ->
                        if (status == AdStatus.Ready) {
                            if (nativeAd == null) {
                                nativeAd = AdUnits.nativeFixedDepositPool.obtain(this@FixedDepositResultActivity, true, null)
                            }
                        }
                        // For every status other than Shown, the shimmer shows while the pool is
                        // loading, and any ad already held is shown again.
                        if (status != AdStatus.Shown) {
                            binding!!.adNativeContainer.shimmerView.visibility =
                                if (status == AdStatus.Loading) View.VISIBLE else View.GONE
                            nativeAd?.attachTo(binding!!.adNativeContainer.contentLayout)
                        }
                    }
                }
            }




        }
    }

    override fun onDestroy() {
        // The pool is released before super.onDestroy and only when ads are enabled, the same
        // condition under which this screen used it.
        if(AppPreferences.isAdsEnabled()==true){
            AdUnits.nativeFixedDepositPool.release()
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
