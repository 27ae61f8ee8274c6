/*
 * Shows a list of suggested currencies and, when ads are enabled, a native ad in one of two
 * layouts chosen by a stored preference. onCreate starts the ad collection first. It then builds
 * the list from CurrencyCatalog and gives it, with the saved currency, to CurrencyListAdapter.
 * Item clicks go to CurrencyUnitListener and the apply image to ViewClickHandler. The ad field is
 * shared by both ad branches and is set at most once, and onDestroy releases the pool under the
 * same ads-enabled check that guarded its use.
 */
package currency.converter.exchange.ui.activity

import android.os.Bundle
import android.view.View
import currency.converter.exchange.data.CurrencyCatalog

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvano.ads.base.AdStatus

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import app.currency.adapter.CurrencyListAdapter
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import ui.binding.AdListBinding
import adpools.NativeAd
import app.helpers.ViewClickHandler
import prefs.AppPreferences

class CurrencyUnitActivity : BaseActivity<AdListBinding>() {

    lateinit var adapterCurrency: CurrencyListAdapter
    /**
     * Kept across status emissions so the pool is asked for an ad only once; it stays null until
     * the first Ready status arrives.
     */
    private var ad: NativeAd? =  null
    private var items = arrayListOf<CurrencyItem>()
    @JvmField var selectedCurrency: String = ""

    private val excludedCurrencyCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stored native ad layout, falling back to the pair's default value
        val adTypePref = AppPreferences.adTypePref
        val adType = AppPreferences.preferences.getString(adTypePref.first, adTypePref.second)
            ?: adTypePref.second

        // Any stored value other than these two shows no ad and leaves both ad containers at their
        // default visibility.
        when (adType) {
            "medium" -> {
                if (AppPreferences.adsEnabled()) {
                    binding!!.headerLayout.visibility = View.VISIBLE

                    lifecycleScope.launch {
                        AdUnits.nativeCurrencyUnitPool.statusFlow.collectLatest { s ->
                            if (s == AdStatus.Ready && ad == null) {
                                ad = AdUnits.nativeCurrencyUnitPool.obtain(this@CurrencyUnitActivity, true, null) as NativeAd
                            }
                            // Attaches on every status except Shown, so an ad that is already held
                            // is placed again in the header container when the pool moves to
                            // another non-Shown state.
                            if (s != AdStatus.Shown) {
                                ad?.attachTo(binding!!.adContent.contentLayout)
                            }
                        }
                    }
                }
            }
            "small_special" -> {
                // Works like the medium branch, but reveals emptyLayout and puts the ad into the
                // shimmerAd container.
                if (AppPreferences.adsEnabled()) {
                    binding!!.emptyLayout.visibility = View.VISIBLE

                    lifecycleScope.launch {
                        AdUnits.nativeCurrencyUnitPool.statusFlow.collectLatest { s ->
                            if (s == AdStatus.Ready && ad == null) {
                                ad = AdUnits.nativeCurrencyUnitPool.obtain(this@CurrencyUnitActivity, true, null) as NativeAd
                            }
                            if (s != AdStatus.Shown) {
                                ad?.attachTo(binding!!.shimmerAd.contentLayout)
                            }
                        }
                    }
                }
            }

        }

        items = ArrayList(
            CurrencyCatalog.suggestedCurrencies().filterNot { it.code == excludedCurrencyCode }
        )

        selectedCurrency = AppPreferences.selectedCurrency()
        adapterCurrency = CurrencyListAdapter(this@CurrencyUnitActivity, items, selectedCurrency)

        // The apply image shows the done icon only when a currency was already saved.
        if (selectedCurrency.isNotEmpty()) {
            binding!!.image.setImageResource(R.drawable.ic_done)
        }

        adapterCurrency.listener = CurrencyUnitListener(this@CurrencyUnitActivity)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.adapter = adapterCurrency

        // Apply saves the base currency (and a default target) and opens Home.
        binding!!.image.setOnClickListener(ViewClickHandler(this, 5))
    }

    override fun onDestroy() {
        // Released only when ads are enabled, matching the condition under which onCreate
        // collected from the pool.
        if (AppPreferences.adsEnabled()) {
            AdUnits.nativeCurrencyUnitPool.release()
        }

        super.onDestroy()
    }

    override fun createBinding(): AdListBinding {
        return AdListBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
