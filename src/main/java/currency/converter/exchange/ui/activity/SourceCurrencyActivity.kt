/*
 * Lets the user choose the source or the target currency, depending on the "ChangeTarget" extra,
 * from a suggested section followed by the full list. onCreate reads that flag and uses it to take
 * the starting code from the matching preference. It starts the native ad when ads are on and
 * builds the list with header rows. It then wires the taps, Apply and search. On Apply, the
 * adapter's selected item is stored in the same preference and returned in the result intent.
 */
package currency.converter.exchange.ui.activity

import app.currency.adapter.CurrencySelectAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvano.ads.base.AdStatus
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import adpools.NativeAd
import ui.binding.SourceCurrencyBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import currency.converter.exchange.data.CurrencyCatalog
import prefs.AppPreferences
import textinput.InputTextWatcher

class SourceCurrencyActivity : BaseActivity<SourceCurrencyBinding>() {

    @JvmField
    var selectedCode: String = ""
    lateinit var adapterCurrency: CurrencySelectAdapter
    /**
     * True when the target currency is being changed. It picks which preference is read on start
     * and written on Apply.
     */
    @JvmField
    var changeTarget = false
    /**
     * Set by the back and list taps. Apply ignores any press within 300 ms of it.
     */
    private var lastClickTime = 0L

    /**
     * Held so that the pool is asked for an ad at most once, even if Ready is emitted again.
     */
    private var nativeAd: NativeAd? = null

    override fun createBinding(): SourceCurrencyBinding {
        return SourceCurrencyBinding.inflate(layoutInflater)
    }

    /**
     * Unlike the saved-currency picker, no filtering is done here. A suggested currency therefore
     * also appears again in the all-currencies section.
     */
    @JvmField
    var suggestedCurrencies = ArrayList<CurrencyItem>()
    @JvmField
    var allCurrencyList = ArrayList<CurrencyItem>()
    @JvmField
    var suggestedSection = ArrayList<CurrencyItem>()
    @JvmField
    var allSection = ArrayList<CurrencyItem>()

    @JvmField
    var displayList = ArrayList<CurrencyItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (this.intent != null && this.intent.extras != null) {
            changeTarget = intent!!.extras!!.getBoolean("ChangeTarget", false)
        }
        if (AppPreferences.isAdsEnabled()) {
            binding!!.adsMediumGroup.visibility = View.VISIBLE
            lifecycleScope.launch {
                // Every status is handled. The first Ready obtains the ad, and every status except
                // Shown re-attaches the held ad to the container.
                AdUnits.nativeCurrencyPool.statusFlow.collectLatest { status: AdStatus ->
                    if (status == AdStatus.Ready) {
                        if (nativeAd == null) {
                            nativeAd =
                                AdUnits.nativeCurrencyPool.obtain(
                                    this@SourceCurrencyActivity,
                                    true,
                                    null
                                ) as NativeAd?
                        }
                    }

                    if (status != AdStatus.Shown) {
                        nativeAd?.attachTo(binding!!.adNativeMediumContainer.rootLayout)
                    }
                }
            }
        }
        // The `!!` throws if the chosen preference has no stored code.
        selectedCode = if (changeTarget) {
            AppPreferences.getTargetCurrency()!!
        } else {
            AppPreferences.getSourceCurrency()!!
        }
        suggestedCurrencies = CurrencyCatalog.suggestedCurrencies()
        allCurrencyList = CurrencyCatalog.allCurrencies()
        suggestedSection = suggestedCurrencies
        allSection = allCurrencyList
        val title_suggested = resources.getString(R.string.suggested_currencies)
        // Header rows carry an empty code. For suggested [USD] and all [EUR, USD], the list is
        // [Suggested, USD, All currencies, EUR, USD].
        displayList.add(CurrencyItem(title_suggested, ""))
        displayList.addAll(suggestedSection)
        val title_all_currencies = resources.getString(R.string.all_currencies)
        displayList.add(CurrencyItem(title_all_currencies, ""))
        displayList.addAll(allSection)
        binding!!.btnBack.setOnClickListener {
            lastClickTime = System.currentTimeMillis()
            onBackPressed()
        }
        if (selectedCode.isNotEmpty()) {
            binding!!.btnApply.setImageResource(R.drawable.ic_done)
        } else {
            binding!!.btnApply.setImageResource(R.drawable.ic_apply_disable)
        }
        adapterCurrency = CurrencySelectAdapter(this, displayList, selectedCode, true)
        adapterCurrency.setListener { item: CurrencyItem ->
            lastClickTime = System.currentTimeMillis()
            selectedCode = item.code
            // The code is assigned before the header check. A header tap therefore leaves
            // selectedCode empty, and Apply then returns early.
            if (selectedCode == "") return@setListener
            adapterCurrency.setSelectedCurrency(item.code, false)
            binding!!.btnApply.setImageResource(R.drawable.ic_done)
        }
        binding!!.rvCurrency.setHasFixedSize(true)
        binding!!.rvCurrency.layoutManager = LinearLayoutManager(this)
        binding!!.rvCurrency.adapter = adapterCurrency
        binding!!.btnApply.setOnClickListener {
            // Debounce: a tap at 5000 ms blocks Apply until after 5300 ms.
            if (lastClickTime + 300 > System.currentTimeMillis()) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()

            if (selectedCode.isEmpty()) {
                return@setOnClickListener
            }
            // The result comes from the adapter's itemSelect, not from selectedCode. If it is
            // null, nothing is saved and the screen stays open.
            adapterCurrency.itemSelect?.let {

                if (changeTarget) {
                    AppPreferences.setTargetCurrency(it.code)
                } else {
                    AppPreferences.setSourceCurrency(it.code)
                }
                val returnIntent = Intent()
                // The result carries the code under the shared constant and the whole item under
                // "source_currency".
                returnIntent.putExtra(Const.CURRENCY_SELECTED, it.code)
                // The Welcome screen reads the picked item under this key.
                returnIntent.putExtra("source_currency", it)
                this.setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }

        // Filters the sections by name or code as the search text changes.
        binding?.edtSearch?.addTextChangedListener(InputTextWatcher(this, 4))
    }

    /**
     * Releases the pool only when ads were enabled, matching the check in onCreate.
     */
    override fun onDestroy() {
        if (AppPreferences.isAdsEnabled()) {
            AdUnits.nativeCurrencyPool.release()
        }
        super.onDestroy()
    }
}
