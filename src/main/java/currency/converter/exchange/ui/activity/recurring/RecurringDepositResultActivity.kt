/*
 * Shows the result of a recurring deposit calculation: it reads the deposit amount, annual rate,
 * tenure, tenure unit, start date and currency from the launching intent, then works out total
 * contributions, interest, maturity value and maturity date and writes them into the bound views.
 * createBinding builds the view binding by hand, and onCreate relies on it through the non-null
 * binding. When ads are enabled, onCreate also collects the native ad pool's status flow for the
 * activity's lifecycle, and onDestroy releases that pool under the same preference check.
 */
package currency.converter.exchange.ui.activity.recurring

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

import adpools.NativeAd

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

import prefs.AppPreferences

import ui.binding.NativeAdBinding
import ui.binding.RecurringDepositResultBinding

import androidx.viewbinding.ViewBindings

/**
 * Instance fields are filled from the intent extras in onCreate; with no extras they keep their
 * defaults and no result is shown.
 */
class RecurringDepositResultActivity :
    BaseActivity<RecurringDepositResultBinding>() {

    private var amount: kotlin.Double = 0.0
    private var interestRate: Float = 0f
    private var tenureMonths: Int = 0
    private var nativeAd: NativeAd? = null
    /**
     * Unit label from the intent, compared against R.string.months to decide whether the tenure is
     * already in months.
     */
    private var tenureTime: String = ""
    private var currency: CurrencyItem = CurrencyItem()
    private var startDate: String = ""

    /**
     * Looks up every required child of the inflated layout in turn, so a layout change that drops
     * or renames any of these IDs makes this method throw instead of returning a binding.
     */
    override fun createBinding(): RecurringDepositResultBinding {
        val view = layoutInflater.inflate(R.layout.activity_recurring_deposit_result, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.adNativeContainer
        // The native ad container is wrapped in its own NativeAdBinding, which later exposes
        // shimmerView and contentLayout.
        val adNativeContainer: View? = ViewBindings.findChildViewById<View>(view, R.id.adNativeContainer)
        if (adNativeContainer != null) {
            val nativeAdBinding = NativeAdBinding.bind(adNativeContainer)
            // missingId is set before each lookup, so when a lookup returns null the thrown
            // message names the first view that was not found.
            missingId = R.id.adsGroup
            val adsGroup = ViewBindings.findChildViewById<View>(view, R.id.adsGroup) as RelativeLayout?
            if (adsGroup != null) {
                missingId = R.id.btn_back
                val btnBack = ViewBindings.findChildViewById<View>(view, R.id.btn_back) as ImageView?
                if (btnBack != null) {
                    missingId = R.id.btn_home
                    val btnHome = ViewBindings.findChildViewById<View>(view, R.id.btn_home) as TextView?
                    if (btnHome != null) {
                        missingId = R.id.tv_amount
                        val tvAmount =
                            ViewBindings.findChildViewById<View>(view, R.id.tv_amount) as android.widget.TextView?
                        if (tvAmount != null) {
                            missingId = R.id.tv_maturity_date
                            val tvMaturityDate =
                                ViewBindings.findChildViewById<View>(view, R.id.tv_maturity_date) as android.widget.TextView?
                            if (tvMaturityDate != null) {
                                missingId = R.id.tv_maturity_value
                                val tvMaturityValue =
                                    ViewBindings.findChildViewById<View>(view, R.id.tv_maturity_value) as android.widget.TextView?
                                if (tvMaturityValue != null) {
                                    missingId = R.id.tv_rate
                                    val tvRate =
                                        ViewBindings.findChildViewById<View>(view, R.id.tv_rate) as android.widget.TextView?
                                    if (tvRate != null) {
                                        missingId = R.id.tv_start_time
                                        val tvStartTime =
                                            ViewBindings.findChildViewById<View>(view, R.id.tv_start_time) as android.widget.TextView?
                                        if (tvStartTime != null) {
                                            missingId = R.id.tv_tenure
                                            val tvTenure =
                                                ViewBindings.findChildViewById<View>(view, R.id.tv_tenure) as android.widget.TextView?
                                            if (tvTenure != null) {
                                                missingId = R.id.tv_total_interest_amount
                                                val tvTotalInterestAmount =
                                                    ViewBindings.findChildViewById<View>(view, R.id.tv_total_interest_amount) as android.widget.TextView?
                                                if (tvTotalInterestAmount != null) {
                                                    missingId = R.id.tv_total_interest_value
                                                    val tvTotalInterestValue =
                                                        ViewBindings.findChildViewById<View>(view, R.id.tv_total_interest_value) as android.widget.TextView?
                                                    if (tvTotalInterestValue != null) {
                                                        // The root view is cast to LinearLayout, so the
                                                        // layout's root must be that type.
                                                        return RecurringDepositResultBinding(
                                                            view as LinearLayout, nativeAdBinding, adsGroup,
                                                            btnBack, btnHome, tvAmount, tvMaturityDate,
                                                            tvMaturityValue, tvRate, tvStartTime, tvTenure,
                                                            tvTotalInterestAmount, tvTotalInterestValue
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
        // Reached only when some lookup above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Covers the untyped getSerializableExtra call used on older API levels.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and home share one listener class, told apart by the index passed with the
        // activity.
        binding!!.btnBack.setOnClickListener(RecurringDepositResultClickListener(this, 0))
        // The shared interstitial pool is configured here with a non-cancelable loading text and a
        // 1200 ms timeout.
        val interAd = AdUnits.interOthersPool
        interAd.loadingText = getString(R.string.loading_ads)
        interAd.cancelable = false
        interAd.timeoutMillis = 1_200L
        binding!!.btnHome.setOnClickListener(RecurringDepositResultClickListener(this, 1))
        if (intent.extras != null) {
            tenureTime = intent.extras!!.getString("tenureTime", "")
            amount = intent.extras!!.getDouble("amount")
            interestRate = intent.extras!!.getFloat("interestRate")
            tenureTime = intent.extras!!.getString("tenureTime", "")
            tenureMonths = intent.extras!!.getInt("tenure")
            // Tenure is converted to months: a months unit keeps the value, while any other unit
            // multiplies by 12, so a tenure of 2 in years gives 24 months.
            tenureMonths = if (tenureTime == resources.getString(R.string.months)) {
                intent.extras!!.getInt("tenure")
            } else {
                intent.extras!!.getInt("tenure") * 12
            }
            startDate = intent.extras!!.getString("timeStart", "")
            // The label uses the raw tenure extra rather than the converted month count, choosing
            // the singular month or year word only when that value is exactly 1.
            if (intent.extras!!.getInt("tenure") == 1) {
                if (tenureTime == resources.getString(R.string.months)) {
                    binding!!.tvTenure.text =
                        "${intent.extras!!.getInt("tenure")} ${resources.getString(R.string.month1)}"
                } else {
                    binding!!.tvTenure.text =
                        "${intent.extras!!.getInt("tenure")} ${resources.getString(R.string.year1)}"
                }
            } else {
                // For other values, the label is the number followed by the unit string received
                // in the intent.
                binding!!.tvTenure.text =
                    "${intent.extras!!.getInt("tenure")} $tenureTime"
            }

            // From Android 13, the typed overload is used; both branches cast the result to
            // CurrencyItem.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                currency = intent.getSerializableExtra("currency", CurrencyItem::class.java) as CurrencyItem
            } else {
                currency = intent.getSerializableExtra("currency") as CurrencyItem
            }

            binding!!.tvAmount.text = CurrencyFormatter.format(amount, currency.code)

            binding!!.tvRate.text = "$interestRate%"
            val p = amount
            // The annual percentage is divided by 100 and by 24, which is half the monthly rate,
            // so multiplying by n(n+1) gives the same result as monthly rate times n(n+1)/2.
            val r: Double = interestRate.toDouble() / 100 / 24
            val n: Int = tenureMonths

            // Recurring deposit interest: monthly rate * n(n+1)/2 instalments
            val totalContributions: Double = p * n
            // For example, an amount of 1000, a rate of 12 and 12 months give r = 0.005,
            // contributions of 12000, interest of 0.005 × 13 × 12000 = 780 and a maturity value of
            // 12780.
            val totalInterest: Double = r * (((n + 1) * totalContributions))

            val maturityValue = totalContributions + totalInterest
            //Start date
            val startDate =
                SimpleDateFormat("dd/MM/yyyy").parse(this.startDate)
            binding!!.tvStartTime.text = DateFormat.getDateInstance(DateFormat.MEDIUM)
                .format(startDate)
            //Maturity day
            val maturityDay = Calendar.getInstance()
            maturityDay.time = startDate
            // The maturity date is the start date moved forward by the tenure in months, using the
            // converted value rather than the raw extra.
            maturityDay.add(Calendar.MONTH, tenureMonths)
            binding!!.tvMaturityDate.text =
                DateFormat.getDateInstance(DateFormat.MEDIUM)
                    .format(maturityDay.time)
            // The last three amounts are formatted with two fraction digits, unlike the plain
            // format call used for the deposit amount.
            binding!!.tvMaturityValue.text = CurrencyFormatter.format(maturityValue, currency.code, false, 2)
            binding!!.tvTotalInterestValue.text = CurrencyFormatter.format(totalInterest, currency.code, false, 2)
            binding!!.tvTotalInterestAmount.text =
                CurrencyFormatter.format(totalContributions, currency.code, false, 2)
            // The ad group is shown and the native ad wired up only when ads are enabled, and
            // onDestroy checks the same preference before releasing the pool.
            if (AppPreferences.isAdsEnabled()) {
                binding!!.adsGroup.visibility = View.VISIBLE

                lifecycleScope.launch {
                    // collectLatest reacts to each pool status during the activity's lifecycle
                    // scope, and a new status cancels the handling of the previous one.
                    AdUnits.nativeRecurringDepositPool.statusFlow.collectLatest { status ->
                        if (status == AdStatus.Ready && nativeAd == null) {
                            // An ad is obtained at most once, on the first Ready status while none
                            // is held, and the nativeAd field is what stops repeated obtain calls.
                            nativeAd = AdUnits.nativeRecurringDepositPool.obtain(
                                this@RecurringDepositResultActivity, true, null
                            ) as NativeAd?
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

    /**
     * Releases the native pool before calling super, under the same ads-enabled condition under
     * which it was used.
     */
    override fun onDestroy() {
        if (AppPreferences.isAdsEnabled()) {
            AdUnits.nativeRecurringDepositPool.release()
        }
        super.onDestroy()
    }

    companion object {
        const val defaultIndex = 0
    }
}
