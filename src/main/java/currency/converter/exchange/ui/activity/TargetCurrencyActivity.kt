/*
 * Lets the user pick a target currency from a suggested list that leaves out the source currency
 * passed in the intent. createBinding inflates the layout and checks each required view by hand.
 * onCreate then fills a RecyclerView through CurrencySelectAdapter, preselects the saved target,
 * and shows a native ad when ads are allowed. Tapping an item stores its code in selectedCurrency
 * before TargetCurrencyClickListener runs, and the back and apply buttons both call onBackPressed.
 */
package currency.converter.exchange.ui.activity

import app.currency.adapter.CurrencySelectAdapter
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvano.ads.base.AdStatus
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CurrencyItem
import androidx.viewbinding.ViewBindings
import adpools.NativeAd
import ui.binding.ActivityTargetCurrencyBinding
import ui.binding.NativeAdBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import currency.converter.exchange.data.CurrencyCatalog
import prefs.AppPreferences

class TargetCurrencyActivity : BaseActivity<ActivityTargetCurrencyBinding>() {
    /**
     * Suggested currencies minus the source code, replaced in onCreate.
     */
    var currencies = ArrayList<CurrencyItem>()
    lateinit var adapterCurrency: CurrencySelectAdapter
    @JvmField
    var selectedCurrency = ""
    /**
     * Taken from the "SourceCode" extra; it stays empty when there are no extras.
     */
    var sourceCode = ""
    /**
     * Obtained from the pool the first time it reports Ready, then kept for later status changes.
     */
    var nativeAd: NativeAd? = null

    override fun createBinding(): ActivityTargetCurrencyBinding {
        val view = layoutInflater.inflate(R.layout.activity_target_currency, null, false)
        // Id of the first required view that is missing, reported in the exception below
        var missingId = R.id.adNativeMediumContainer
        val nativeContainerView: View? = ViewBindings.findChildViewById<View>(view, R.id.adNativeMediumContainer)
        if (nativeContainerView != null) {
            val nativeContainer = NativeAdBinding.bind(nativeContainerView)
            missingId = R.id.adsMediumGroup
            val adsMediumGroup = ViewBindings.findChildViewById<View>(view, R.id.adsMediumGroup) as RelativeLayout?
            if (adsMediumGroup != null) {
                missingId = R.id.btn_apply
                val btnApply = ViewBindings.findChildViewById<View>(view, R.id.btn_apply) as ImageView?
                if (btnApply != null) {
                    missingId = R.id.btnBack
                    val btnBack = ViewBindings.findChildViewById<View>(view, R.id.btnBack) as ImageView?
                    if (btnBack != null) {
                        missingId = R.id.header
                        // The header is only checked for presence and is not stored in the
                        // binding.
                        if (ViewBindings.findChildViewById<View>(view, R.id.header) as LinearLayout? != null) {
                            missingId = R.id.rvCurrencySuggest
                            val rvCurrencySuggest = ViewBindings.findChildViewById<View>(view, R.id.rvCurrencySuggest) as RecyclerView?
                            if (rvCurrencySuggest != null) {
                                return ActivityTargetCurrencyBinding(
                                    view as LinearLayout,
                                    nativeContainer,
                                    adsMediumGroup,
                                    btnApply,
                                    btnBack,
                                    rvCurrencySuggest
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is already set by the super.onCreate call above.
        binding!!.btnBack.setOnClickListener { onBackPressed() }

        if (intent != null && intent.extras != null)
            // The "" default covers extras that lack the key.
            sourceCode = intent!!.extras!!.getString("SourceCode", "")

        if (AppPreferences.canShowAds()) {
            binding!!.adsMediumGroup.visibility = View.VISIBLE
            lifecycleScope.launch {
                // Collection is cancelled with lifecycleScope when the activity is destroyed.
                AdUnits.nativeCurrencyTargetPool.statusFlow.collectLatest { status ->
                    if (status == AdStatus.Ready) {
                        if (nativeAd == null) {
                            // The null check stops a later Ready status from replacing an ad that
                            // has already been obtained.
                            nativeAd = AdUnits.nativeCurrencyTargetPool.obtain(this@TargetCurrencyActivity, true, null) as NativeAd?
                        }
                    }
                    // This runs for every status other than Shown, including ones before Ready,
                    // and ?. skips the call while no ad is held.
                    if (status != AdStatus.Shown) {
                        nativeAd?.attachTo(binding!!.adNativeMediumContainer.rootLayout)
                    }
                }
            }
        }

        // For example, with SourceCode "USD", USD is left out of the suggestions.
        currencies = CurrencyCatalog.suggestedCurrencies().filter { it.code != sourceCode }.toMutableList() as ArrayList<CurrencyItem>
        // The preselected code comes from the first saved currency, not from the suggested list,
        // so it may not appear in currencies.
        if (AppPreferences.getTargetCurrencyCode()!!.isNotEmpty()) {
            selectedCurrency = CurrencyCatalog.savedCurrencies().first().code
        }

        // Without a preselection, the button keeps the icon set in the layout.
        if (selectedCurrency.isNotEmpty())
            binding!!.btnApply.setImageResource(R.drawable.ic_done)

        adapterCurrency = CurrencySelectAdapter(this, currencies, selectedCurrency, true)
        adapterCurrency.listener = TargetCurrencySelectListener(this, 0)
        binding!!.rvCurrencySuggest.setHasFixedSize(true)
        binding!!.rvCurrencySuggest.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding!!.rvCurrencySuggest.adapter = adapterCurrency

        // selectedCurrency is updated before the click listener runs, so the listener sees the new
        // code.
        adapterCurrency.setListener { currency: CurrencyItem ->
            selectedCurrency = currency.code
            // Returns the picked item under "target_currency" and closes the screen.
            TargetCurrencyClickListener(this, 1).onClick(binding!!.btnApply)
        }

        // Apply does the same as the back button.
        binding!!.btnApply.setOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        // Released under the same ads check that started collecting from this pool in onCreate.
        if (AppPreferences.canShowAds())
            AdUnits.nativeCurrencyTargetPool.release()
        super.onDestroy()
    }
}
