/*
 * Shows a mortgage payment breakdown for values passed in the launching Intent. onCreate reads the
 * house price, down payment, rate, term and four recurring costs from the extras, formats them
 * with the passed currency's code, and computes the amortized principal-and-interest payment and
 * the monthly and lifetime totals. It draws each cost's share as a pie chart whose center shows
 * the monthly total. createBinding builds the view binding by hand and fails early on any missing
 * view, and onCreate reads that binding as non-null after super.onCreate. When ads are enabled, a
 * lifecycle-bound coroutine takes one ad from a shared native pool and attaches it, and onDestroy
 * releases the pool.
 */
package currency.converter.exchange.ui.activity.mortgage

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import adpools.NativeAd
import com.fenvano.ads.base.AdStatus
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.rey.material.widget.TextView
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.BaseActivity
import currency.converter.exchange.utils.CurrencyFormatter
import ui.binding.MortgageLoanPlanBinding
import ui.binding.NativeAdBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import prefs.AppPreferences
import kotlin.math.pow

class MortgageLoanPlanActivity : BaseActivity<MortgageLoanPlanBinding>() {

    /**
     * Obtained at most once from the pool while it stays non-null, then attached again to the
     * container on each later status that is not Shown.
     */
    var nativeAd: NativeAd? = null

    /**
     * These inputs are read from the Intent extras in onCreate. They keep these zero defaults when
     * the Intent has no extras, and Bundle getters also return zero for any key that is absent.
     */
    private var housePrice = 0.0
    private var downPayment = 0.0
    /**
     * Only shown as text; the loan amount comes from the absolute downPayment, not from this
     * percentage.
     */
    private var downPaymentPercent = 0f
    /**
     * Loan term in years; multiplied by 12 to get the number of monthly payments.
     */
    private var term = 0
    private var interestRate = 0f
    private var propertyTax = 0.0
    private var pmi = 0.0
    private var houseInsurance = 0.0
    private var hoaFee = 0.0

    /**
     * Replaced by the serializable "currency" extra; its code is passed to every CurrencyFormatter
     * call.
     */
    private var currencyItem = CurrencyItem()

    /**
     * Inflates the layout without a parent and looks up each required child by ID. Any absent ID
     * ends in missingView, so a layout edit that drops or renames one of these views fails here,
     * at creation.
     */
    override fun createBinding(): MortgageLoanPlanBinding {
        val view = layoutInflater.inflate(R.layout.activity_mortgage_loan_plan, null, false)

        // Fails with the resource name of the first required view that is not in the layout
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // The ad container is bound as a nested NativeAdBinding, whose contentLayout is where the
        // ad is attached later.
        val adNativeContainer = ViewBindings.findChildViewById<View>(view, R.id.adNativeContainer)
            ?: missingView(R.id.adNativeContainer)
        val nativeAdBinding = NativeAdBinding.bind(adNativeContainer)
        // The cast is to a nullable type, so an absent view falls through to missingView, while a
        // view of another class throws ClassCastException instead.
        val adsGroup = ViewBindings.findChildViewById<View>(view, R.id.adsGroup) as RelativeLayout?
            ?: missingView(R.id.adsGroup)
        val btnBack = ViewBindings.findChildViewById<View>(view, R.id.btn_back) as ImageView?
            ?: missingView(R.id.btn_back)
        val btnHome = ViewBindings.findChildViewById<View>(view, R.id.btn_home) as TextView?
            ?: missingView(R.id.btn_home)
        val pieChart = ViewBindings.findChildViewById<View>(view, R.id.pie_chart) as PieChart?
            ?: missingView(R.id.pie_chart)
        val tvDownPayment =
            ViewBindings.findChildViewById<View>(view, R.id.tv_down_payment) as android.widget.TextView?
                ?: missingView(R.id.tv_down_payment)
        val tvHoaFee =
            ViewBindings.findChildViewById<View>(view, R.id.tv_hoa_fee) as android.widget.TextView?
                ?: missingView(R.id.tv_hoa_fee)
        val tvHoaFeeChart =
            ViewBindings.findChildViewById<View>(view, R.id.tv_hoa_fee_chart) as android.widget.TextView?
                ?: missingView(R.id.tv_hoa_fee_chart)
        val tvHomePrice =
            ViewBindings.findChildViewById<View>(view, R.id.tv_home_price) as android.widget.TextView?
                ?: missingView(R.id.tv_home_price)
        val tvHomeownersInsurance =
            ViewBindings.findChildViewById<View>(view, R.id.tv_homeowners_insurance) as android.widget.TextView?
                ?: missingView(R.id.tv_homeowners_insurance)
        val tvHomeownersInsuranceChart =
            ViewBindings.findChildViewById<View>(view, R.id.tv_homeowners_insurance_chart) as android.widget.TextView?
                ?: missingView(R.id.tv_homeowners_insurance_chart)
        val tvLoanTerm =
            ViewBindings.findChildViewById<View>(view, R.id.tv_loan_term) as android.widget.TextView?
                ?: missingView(R.id.tv_loan_term)
        val tvPmi =
            ViewBindings.findChildViewById<View>(view, R.id.tv_pmi) as android.widget.TextView?
                ?: missingView(R.id.tv_pmi)
        val tvPmiChart =
            ViewBindings.findChildViewById<View>(view, R.id.tv_pmi_chart) as android.widget.TextView?
                ?: missingView(R.id.tv_pmi_chart)
        val tvPrincipal =
            ViewBindings.findChildViewById<View>(view, R.id.tv_principal) as android.widget.TextView?
                ?: missingView(R.id.tv_principal)
        val tvPropertyTax =
            ViewBindings.findChildViewById<View>(view, R.id.tv_property_tax) as android.widget.TextView?
                ?: missingView(R.id.tv_property_tax)
        val tvPropertyTaxChart =
            ViewBindings.findChildViewById<View>(view, R.id.tv_property_tax_chart) as android.widget.TextView?
                ?: missingView(R.id.tv_property_tax_chart)
        val tvRate =
            ViewBindings.findChildViewById<View>(view, R.id.tv_rate) as android.widget.TextView?
                ?: missingView(R.id.tv_rate)
        val tvTotalPayment =
            ViewBindings.findChildViewById<View>(view, R.id.tv_total_payment) as android.widget.TextView?
                ?: missingView(R.id.tv_total_payment)

        // The root must be a LinearLayout or the cast throws. The views are passed by position, so
        // their order has to follow the binding constructor's parameter order.
        return MortgageLoanPlanBinding(
            view as LinearLayout,
            nativeAdBinding,
            adsGroup,
            btnBack,
            btnHome,
            pieChart,
            tvDownPayment,
            tvHoaFee,
            tvHoaFeeChart,
            tvHomePrice,
            tvHomeownersInsurance,
            tvHomeownersInsuranceChart,
            tvLoanTerm,
            tvPmi,
            tvPmiChart,
            tvPrincipal,
            tvPropertyTax,
            tvPropertyTaxChart,
            tvRate,
            tvTotalPayment
        )
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without extras nothing is read, displayed, computed or loaded; only the two button
        // listeners below are set.
        if (intent.extras != null) {
            housePrice = intent.extras!!.getDouble("housePrice")
            downPayment = intent.extras!!.getDouble("downPayment")
            downPaymentPercent = intent.extras!!.getFloat("downPaymentPercent")
            // The interest rate is read from the extra named "interestTerm", so the launching code
            // must put it under that key.
            interestRate = intent.extras!!.getFloat("interestTerm")
            propertyTax = intent.extras!!.getDouble("propertyTax")
            houseInsurance = intent.extras!!.getDouble("houseInsurance")
            hoaFee = intent.extras!!.getDouble("hoaFee")
            pmi = intent.extras!!.getDouble("pmi")
            term = intent.extras!!.getInt("term")

            // From API 33 the typed overload is used. Both branches cast to a non-null
            // CurrencyItem, so a missing "currency" extra makes onCreate fail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                currencyItem = intent.getSerializableExtra(
                    "currency",
                    CurrencyItem::class.java
                ) as CurrencyItem

            } else {
                currencyItem = (intent.getSerializableExtra("currency") as CurrencyItem)
            }

            // binding is forced non-null here, which requires super.onCreate to have set it by
            // then.
            with(binding!! as MortgageLoanPlanBinding) {

                // Exactly 1 takes the singular string; every other value, including 0, takes the
                // plural.
                if (term == 1) {
                    tvLoanTerm.text = "$term ${resources.getString(R.string.year1)}"

                } else {
                    tvLoanTerm.text = "$term ${resources.getString(R.string.years)}"
                }

                tvHomePrice.text = CurrencyFormatter.format(
                    housePrice,
                    currencyItem.code
                )

                tvPropertyTax.text = CurrencyFormatter.format(
                    propertyTax,
                    currencyItem.code
                )

                // Float values print with Kotlin's default text, so a rate of 6 shows as 6.0%.
                tvDownPayment.text = "$downPaymentPercent%"
                tvPmi.text = CurrencyFormatter.format(
                    pmi,
                    currencyItem.code
                )

                tvHomeownersInsurance.text = CurrencyFormatter.format(
                    houseInsurance,
                    currencyItem.code
                )

                tvRate.text = "$interestRate%"
                tvHoaFee.text = CurrencyFormatter.format(
                    hoaFee,
                    currencyItem.code
                )

                // The chart labels repeat the same four cost amounts shown in the summary views
                // above.
                tvPropertyTaxChart.text = CurrencyFormatter.format(
                    propertyTax,
                    currencyItem.code
                )

                tvPmiChart.text = CurrencyFormatter.format(
                    pmi,
                    currencyItem.code
                )

                tvHomeownersInsuranceChart.text = CurrencyFormatter.format(
                    houseInsurance,
                    currencyItem.code
                )

                tvHoaFeeChart.text = CurrencyFormatter.format(
                    hoaFee,
                    currencyItem.code
                )

                // Only the absolute down payment is subtracted; for example, 250000 minus 50000
                // gives a loan of 200000.
                val loan = housePrice - downPayment
                // interestRate is a yearly percent. Dividing by 100.0 turns it into a Double, so 6
                // becomes 0.005 per month.
                val monthlyRate = interestRate / 100.0 / 12
                val numberOfPayments = term * 12
                // Standard amortized payment: r·(1+r)^n·loan / ((1+r)^n − 1). For example, a loan
                // of 200000 at 6% over 30 years gives r = 0.005 and n = 360, so (1.005)^360 ≈
                // 6.0226 and the payment is 0.005·6.0226·200000 / 5.0226 ≈ 1199.10. At a zero rate
                // the loan is paid in equal parts. A zero term divides by zero, and that value then
                // carries into every figure below.
                val principalAndInterest =
                    if (monthlyRate == 0.0) loan / numberOfPayments else
                    (monthlyRate * (1 + monthlyRate).pow(numberOfPayments) * loan) / ((1 + monthlyRate).pow(numberOfPayments) - 1)
                // The four costs are added unchanged to the monthly payment, so they must be
                // supplied as monthly amounts.
                val totalMonthly =
                    principalAndInterest + propertyTax + pmi + houseInsurance + hoaFee
                // The lifetime total repeats every monthly cost for all payments. With principal
                // and interest of 1199.10, a tax of 300 and insurance of 100, totalMonthly is
                // 1599.10, and 360 payments give 575676.
                val total = totalMonthly * numberOfPayments

                // Each share is that cost divided by totalMonthly. In the example above the shares
                // are about 74.99, 18.76, 0, 6.25 and 0, which sum to 100. When totalMonthly is
                // zero, each share is 0/0 and becomes NaN.
                val priPercentage = (principalAndInterest / totalMonthly) * 100
                val propertyTaxPercentage = (propertyTax / totalMonthly) * 100
                val pmiPercentage = (pmi / totalMonthly) * 100
                val houseInsurancePercentage = (houseInsurance / totalMonthly) * 100
                val hoaFeePercentage = (hoaFee / totalMonthly) * 100

                // tvPrincipal shows the combined principal-and-interest payment, not the loan
                // amount.
                tvPrincipal.text = CurrencyFormatter.format(
                    principalAndInterest,
                    currencyItem.code
                )

                tvTotalPayment.text = CurrencyFormatter.format(
                    total,
                    currencyItem.code
                )

                val formattedValue = CurrencyFormatter.format(
                    totalMonthly,
                    currencyItem.code
                )

                // The string resource is used as the format pattern, so it must hold a placeholder
                // for the formatted value.
                val resultText = String.format(
                    resources.getString(R.string.total_monthly_payment),
                    formattedValue
                )

                // Both fonts are loaded from the app's assets on every onCreate with extras, but
                // they are used only on API 28 and above.
                val typefaceRegular =
                    Typeface.createFromAsset(
                        assets,
                        "general_medium.otf"
                    )

                val typefaceSemiBold =
                    Typeface.createFromAsset(
                        assets,
                        "general_semibold.otf"
                    )

                // Crear el SpannableString con el texto completo
                val valueBold = SpannableString(resultText)

                // TypefaceSpan accepts a Typeface only from API 28. Older devices keep the view's
                // default font and get only the two color spans.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    valueBold.setSpan(
                        TypefaceSpan(typefaceRegular),
                        0,
                        resultText.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    // The value span starts at the text length minus the value's length, which
                    // assumes the formatted value ends the string. For example, a 30-character
                    // text with a 9-character value marks offsets 21 to 30. This span is set after
                    // the whole-text span, so it applies on top of it for that tail.
                    valueBold.setSpan(
                        TypefaceSpan(typefaceSemiBold),
                        resultText.length - formattedValue.length,
                        resultText.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                // Aplicar el color gris al texto
                valueBold.setSpan(
                    ForegroundColorSpan(Color.parseColor("#6D6D6D")),
                    0,
                    resultText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Aplicar el color azul al valor formateado
                valueBold.setSpan(
                    ForegroundColorSpan(Color.parseColor("#0057FF")),
                    resultText.length - formattedValue.length,
                    resultText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The chart turns entry values into percentages again. Since the entries already
                // sum to 100, the shares stay the same.
                pieChart.setUsePercentValues(true)
                pieChart.description.isEnabled = false

                pieChart.centerText = valueBold
                // The hole radius is a percent of the chart radius, so 75 leaves a thin ring with
                // room for the spanned center text.
                pieChart.holeRadius = 75f

                pieChart.setDrawCenterText(true)
                pieChart.rotationAngle = 0f

                // Rotation and tap highlighting are off, so the chart only displays the data.
                pieChart.isRotationEnabled = false
                pieChart.isHighlightPerTapEnabled = false
                pieChart.animateY(1500, Easing.EaseInOutQuad)

                val legend = pieChart.legend
                // With no form drawn, the legend shows no color keys for the slices.
                legend.form = Legend.LegendForm.NONE

                pieChart.setEntryLabelColor(Color.WHITE)
                pieChart.setEntryLabelTextSize(16f)

                // Entries are added in a fixed order that must match the color list below:
                // principal and interest, property tax, PMI, insurance, then HOA fee. None of them
                // has a label.
                val entries = ArrayList<PieEntry>()
                entries.add(
                    PieEntry(
                        priPercentage.toFloat()
                    )
                )

                entries.add(
                    PieEntry(
                        propertyTaxPercentage.toFloat()
                    )
                )

                entries.add(
                    PieEntry(
                        pmiPercentage.toFloat()
                    )
                )

                entries.add(
                    PieEntry(
                        houseInsurancePercentage.toFloat()
                    )
                )

                entries.add(
                    PieEntry(
                        hoaFeePercentage.toFloat()
                    )
                )

                // The empty string is the data set's legend label.
                val dataSet = PieDataSet(entries, "")
                // Value text is switched off here, and below it is also given zero size and a
                // transparent color.
                dataSet.setDrawValues(false)

                val colors: ArrayList<Int> = ArrayList()

                // Five colors, one per entry, matched to the entries by position.
                colors.add(Color.parseColor("#F4661F"))
                colors.add(Color.parseColor("#0057FF"))
                colors.add(Color.parseColor("#FFC727"))
                colors.add(Color.parseColor("#309E3A"))
                colors.add(Color.parseColor("#0D99FF"))

                dataSet.colors = colors

                val data = PieData(dataSet)
                val percentFormatter = PercentFormatter()

                // Every data set in the PieData gets the percent formatter; only the one built
                // above is present.
                for (item in data.dataSets) {
                    item.valueFormatter = percentFormatter
                }

                // Value labels get zero size and a transparent color
                for (item in data.dataSets) {
                    item.valueTextSize = 0f
                }

                for (item in data.dataSets) {
                    item.valueTextColor = Color.TRANSPARENT
                }

                // The chart draws the new slices after three steps: the data is assigned,
                // highlightValues(null) clears any highlight, and invalidate redraws.
                pieChart.data = data
                pieChart.highlightValues(null)

                pieChart.invalidate()
            }

            // Ad handling runs only inside the extras branch, and only when the preferences enable
            // ads.
            if (AppPreferences.isAdsEnabled()) {

                with(binding!! as MortgageLoanPlanBinding) {
                    adsGroup.visibility = View.VISIBLE
                }

                // If an ad has not been instantiated, instantiate one.
                lifecycleScope.launch {
                    // Collection runs in lifecycleScope, so it stops when the activity is
                    // destroyed. collectLatest cancels handling of the previous status when a new
                    // one arrives.
                    AdUnits.nativeHousePool.statusFlow.collectLatest { status ->
                        when (status) {
                            AdStatus.Ready -> {
                                // The null check keeps later Ready emissions from taking another
                                // ad from the shared pool.
                                if (nativeAd == null) {
                                    nativeAd =
                                        AdUnits.nativeHousePool.obtain(
                                            activity = this@MortgageLoanPlanActivity,
                                            activate = true,
                                            null
                                        )
                                }
                            }

                            else -> {}
                        }

                        // Any status other than Shown attaches the held ad; the ?. call skips this
                        // while nativeAd is still null.
                        if (status != AdStatus.Shown) {
                            nativeAd?.attachTo(
                                (binding!! as MortgageLoanPlanBinding).adNativeContainer.contentLayout
                            )
                        }
                    }
                }

            }

        }

        // The listeners are set whether or not extras were present.
        val binding = binding!! as MortgageLoanPlanBinding

        // Each button gets its own listener instance, built with this activity and a distinct int:
        // 0 for back and 1 for home.
        binding.btnBack.setOnClickListener(
            MortgageLoanPlanClickListener(
                this,
                0
            )
        )

        binding.btnHome.setOnClickListener(
            MortgageLoanPlanClickListener(
                this,
                1
            )
        )
    }

    /**
     * The pool release uses the same preference check as the ad loading in onCreate.
     */
    override fun onDestroy() {
        if (AppPreferences.isAdsEnabled()) {
        AdUnits.nativeHousePool.release()
        }

        super.onDestroy()
    }

    companion object {
        const val defaultValue = 0
    }
}
