package currency.converter.exchange.ui.activity.business

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.edit
import com.rey.material.widget.TextView
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.BaseActivity
import currency.converter.exchange.utils.InputView
import currency.converter.exchange.utils.InputViewListener
import databinding.ActivityBusinessLoanBinding
import prefs.AppPreferences

/**
 * Reads the loan inputs and hands them to BusinessLoanPlanActivity as intent extras.
 */
class BusinessLoanActivity : BaseActivity<ActivityBusinessLoanBinding>() {
    var loanTermKey: String = ""
    var loanCurrency: CurrencyItem = CurrencyItem()

    // Binds the layout's views; a missing required view fails with its resource name.
    override fun createBinding(): ActivityBusinessLoanBinding {
        val view = layoutInflater.inflate(R.layout.activity_business_loan, null, false)
        // id always holds the last view looked up, so the exception below names the first view
        // that is missing.
        var id = R.id.bg_payment_frequency
        val bgPaymentFrequency = ie.b_2.k(R.id.bg_payment_frequency, view) as LinearLayout?
        if (bgPaymentFrequency != null) {
            id = R.id.btn_back
            val btnBack = ie.b_2.k(R.id.btn_back, view) as ImageView?
            if (btnBack != null) {
                id = R.id.btnExpected
                val btnExpected = ie.b_2.k(R.id.btnExpected, view) as InputView?
                if (btnExpected != null) {
                    id = R.id.btnLoanAmount
                    val btnLoanAmount = ie.b_2.k(R.id.btnLoanAmount, view) as InputView?
                    if (btnLoanAmount != null) {
                        id = R.id.btnLoanTenure
                        val btnLoanTenure = ie.b_2.k(R.id.btnLoanTenure, view) as InputView?
                        if (btnLoanTenure != null) {
                            id = R.id.btn_next
                            val btnNext = ie.b_2.k(R.id.btn_next, view) as TextView?
                            if (btnNext != null) {
                                id = R.id.btn_reset
                                val btnReset = ie.b_2.k(R.id.btn_reset, view) as TextView?
                                if (btnReset != null) {
                                    id = R.id.img_drop
                                    val imgDrop = ie.b_2.k(R.id.img_drop, view) as ImageView?
                                    if (imgDrop != null) {
                                        id = R.id.tv_payment_frequency
                                        val tvPaymentFrequency =
                                            ie.b_2.k(R.id.tv_payment_frequency, view) as android.widget.TextView?
                                        if (tvPaymentFrequency != null) {
                                            id = R.id.tv_title
                                            // tv_title and tv_title2 must exist in the layout but
                                            // are not kept in the binding.
                                            if ((ie.b_2.k(R.id.tv_title, view) as android.widget.TextView?) != null) {
                                                id = R.id.tv_title2
                                                if ((ie.b_2.k(R.id.tv_title2, view) as android.widget.TextView?) != null) {
                                                    return ActivityBusinessLoanBinding(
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The localized "years" label is passed on as termTime and shown after the tenure on the
        // plan screen.
        loanTermKey = resources.getString(R.string.years)
        loanCurrency = okhttp3.k_2.k(AppPreferences.getLoanCurrencyCode())

        // The amount field shows the stored loan currency's unit as its action label.
        binding!!.btnLoanAmount.actionUnit = loanCurrency.unit
        AppPreferences.getLoanAmount()?.let {
            if (it.isNotEmpty()) binding!!.btnLoanAmount.setText(AppPreferences.getLoanAmount().toString())
        }

        binding?.btnLoanAmount?.currency = loanCurrency
        binding?.btnBack?.setOnClickListener {
            finish()
        }
        binding!!.btnLoanAmount.inputViewListener = object : InputViewListener {
            override fun onInputClick() {
            }
        }
        binding!!.btnLoanTenure.inputViewListener = object : InputViewListener {
            override fun onInputClick() {
            }
        }

        binding!!.btnExpected.inputViewListener = object : InputViewListener {
            override fun onInputClick() {
            }
        }

        binding!!.btnReset.setOnClickListener {
            binding!!.btnLoanAmount.setText("")
            binding!!.btnExpected.setText("")
            binding!!.btnLoanTenure.setText("")
        }

        binding!!.bgPaymentFrequency.setOnClickListener {
            // The label toggles between monthly and yearly. Any other text, such as the layout's
            // initial value, switches to monthly.
            val monthly = resources.getString(R.string.monthly)
            binding!!.tvPaymentFrequency.text =
                if (binding!!.tvPaymentFrequency.text.toString() == monthly) resources.getString(R.string.yearly) else monthly
        }
        binding?.btnNext?.setOnClickListener {
            val text = binding!!.btnLoanAmount.text
            // The raw amount text is saved before parsing, so it is restored on the next visit
            // even if it is not a valid number.
            AppPreferences.preferences.edit { putString(AppPreferences.LOAN_AMOUNT.first, text) }

            val intent = Intent(this, BusinessLoanPlanActivity::class.java)
            intent.putExtra("amount", binding!!.btnLoanAmount.text.toDouble())
            intent.putExtra("expected", binding!!.btnExpected.text.toFloat())
            intent.putExtra("loanTenure", binding!!.btnLoanTenure.text.toInt())
            // The displayed localized text is sent as is. BusinessLoanPlanActivity compares it
            // with R.string.monthly, so both screens must use the same string resource.
            intent.putExtra("paymentFrequency", binding!!.tvPaymentFrequency.text)
            intent.putExtra("termTime", loanTermKey)
            intent.putExtra("currency", loanCurrency)
            startActivity(intent)
        }

    }


    override fun onStart() {
        super.onStart()
        // The plan screen reads the same AdUnits.nativeUnit, so loading starts here only when ads
        // are allowed.
        if (AppPreferences.canShowAds()) {
            AdUnits.nativeUnit.load(this@BusinessLoanActivity, 25000L, 2)
        }
    }
}
