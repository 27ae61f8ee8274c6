/*
 * Lets the user pick one currency from a list made of their saved currencies followed by every
 * other currency, then returns the pick to the caller. onCreate does all the setup in order. It
 * reads the starting code from the intent, starts the native ad when ads are on, builds the list
 * with a header row before each section, and wires the list taps, the back button, Apply and the
 * search box. selectedCode and lastClickTime are shared between those handlers. Apply acts only
 * once a real currency has been picked and no tap happened in the last 300 ms.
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
import ui.binding.SelectCurrentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import currency.converter.exchange.data.CurrencyCatalog
import prefs.AppPreferences
import textinput.InputTextWatcher

class SelectCurrentActivity : BaseActivity<SelectCurrentBinding>() {

    /**
     * Code of the picked currency. It is empty until the "CurrencyCode" extra or a list tap sets
     * it, and Apply does nothing while it is empty.
     */
    @JvmField
    var selectedCode: String = ""
    lateinit var adapterCurrency: CurrencySelectAdapter
    /**
     * Time in milliseconds of the last back, list or Apply tap. Apply ignores any press within 300
     * ms of it.
     */
    private var lastClickTime = 0L

    /**
     * Kept so that the pool is asked for an ad at most once per activity, even when the status
     * turns Ready again.
     */
    private var nativeAd: NativeAd? = null

    override fun createBinding(): SelectCurrentBinding {
        return SelectCurrentBinding.inflate(layoutInflater)
    }

    /**
     * currencies holds the saved list. filteredCurrencies and availableCurrencies hold all
     * currencies minus the saved ones. displayList joins them with header rows.
     */
    @JvmField
    var currencies = ArrayList<CurrencyItem>()
    @JvmField
    var filteredCurrencies = ArrayList<CurrencyItem>()
    @JvmField
    var availableCurrencies = ArrayList<CurrencyItem>()
    @JvmField
    var displayList = ArrayList<CurrencyItem>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras, selectedCode stays empty and Apply starts disabled.
        if (this.intent != null && this.intent.extras != null) {
            selectedCode =
                intent!!.extras!!.getString("CurrencyCode", "")
        }

        if (AppPreferences.isAdsEnabled()) {
            binding!!.adsMediumGroup.visibility = View.VISIBLE
            lifecycleScope.launch {
                // collectLatest runs this for every status. An ad is obtained on Ready only if
                // none is held yet. Any status other than Shown re-attaches the held ad, which
                // does nothing while it is still null.
                AdUnits.nativeCurrencyPool.statusFlow.collectLatest { status: AdStatus ->

                    if (status == AdStatus.Ready) {
                        if (nativeAd == null) {
                            nativeAd =
                                AdUnits.nativeCurrencyPool.obtain(
                                    this@SelectCurrentActivity,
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
        currencies = CurrencyCatalog.savedCurrencies()
        filteredCurrencies = CurrencyCatalog.allCurrencies()
        // drop the already selected currencies from the full list
        for (selected in currencies) {
            // Each pass removes one saved code. For saved [USD, EUR] and all [USD, EUR, JPY], the
            // passes leave [EUR, JPY] and then [JPY].
            filteredCurrencies = filteredCurrencies.filter {
                it.code != selected.code

            } as ArrayList<CurrencyItem>
        }
        availableCurrencies = filteredCurrencies
        val title_selected = resources.getString(R.string.selected)
        // Header rows have an empty code, which the tap listener uses to tell them apart from
        // currencies. With the example above, the list is [Selected, USD, EUR, All currencies,
        // JPY].
        displayList.add(CurrencyItem(title_selected, ""))
        displayList.addAll(currencies)
        val title_all_currencies = resources.getString(R.string.all_currencies)
        displayList.add(CurrencyItem(title_all_currencies, ""))
        displayList.addAll(availableCurrencies)
        binding!!.btnBack.setOnClickListener {
            lastClickTime = System.currentTimeMillis()
            onBackPressed()
        }
        if (selectedCode.isNotEmpty()) {
            binding!!.btnApply.setImageResource(R.drawable.ic_done)
        } else {
            binding!!.btnApply.setImageResource(R.drawable.ic_apply_disable)
        }
        adapterCurrency = CurrencySelectAdapter(this, displayList, selectedCode, false)
        adapterCurrency.setListener { item: CurrencyItem ->
            lastClickTime = System.currentTimeMillis()
            // A header tap returns before selectedCode changes, so the previous pick and the Done
            // icon stay.
            if (item.code == "") return@setListener
            selectedCode = item.code
            adapterCurrency.setSelectedCurrency(selectedCode, false)
            binding!!.btnApply.setImageResource(R.drawable.ic_done)
        }
        binding!!.rvCurrency.setHasFixedSize(true)
        binding!!.rvCurrency.layoutManager = LinearLayoutManager(this)
        binding!!.rvCurrency.adapter = adapterCurrency
        binding!!.btnApply.setOnClickListener {
            // A list tap at 1000 ms followed by Apply at 1200 ms gives 1300 > 1200, so that press
            // is ignored.
            if (lastClickTime + 300 > System.currentTimeMillis()) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()

            if (selectedCode.length <= 0) {
                return@setOnClickListener
            }
            // Opened from a listed currency's Edit: the picked currency takes that one's place.
            if (intent?.extras != null) {
                SelectCurrentClickListener(this, 1).onClick(it)
                return@setOnClickListener
            }
            // The pick is saved as the preference and made the catalog's current currency, which
            // needs the code to exist in the catalog. It is then added to the saved list before
            // the result is returned.
            AppPreferences.setSelectedCurrency(selectedCode)
            CurrencyCatalog.currentCurrency = CurrencyCatalog.getCurrencyByCode(selectedCode)!!
            CurrencyCatalog.addCurrency(selectedCode)
            val returnIntent = Intent()
            returnIntent.putExtra(Const.CURRENCY_SELECTED, selectedCode)
            this.setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }

        // Filters the sections by name or code as the search text changes.
        binding?.edtSearch?.addTextChangedListener(InputTextWatcher(this, 3))
    }

    /**
     * Releases the pool under the same ads check that started the ad in onCreate.
     */
    override fun onDestroy() {
        if (AppPreferences.isAdsEnabled()) {
            AdUnits.nativeCurrencyPool.release()
        }
        super.onDestroy()
    }
}
