package currency.converter.exchange.ui.activity

import app.currency.adapter.CurrencySelectAdapter
import ads.NativeAd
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
import ui.binding.SelectCurrentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.k_2
import prefs.AppPreferences
import textinput.InputTextWatcher

class SelectCurrentActivity : BaseActivity<SelectCurrentBinding?>() {

    private var selectedCode: String = ""
    private lateinit var adapterCurrency: CurrencySelectAdapter

    private var nativeAd: NativeAd? = null

    override fun createBinding(): SelectCurrentBinding {
        return SelectCurrentBinding.inflate(layoutInflater)
    }

    private var currencies = ArrayList<CurrencyItem>()
    private var filteredCurrencies = ArrayList<CurrencyItem>()
    private var availableCurrencies = ArrayList<CurrencyItem>()
    private var displayList = ArrayList<CurrencyItem>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.intent != null && this.intent.extras != null) {
            selectedCode =
                intent!!.extras!!.getString("CurrencyCode", "")
        }

        if (AppPreferences.isAdsEnabled()) {
            binding!!.adsMediumGroup.visibility = View.VISIBLE
            lifecycleScope.launch {
                AdUnits.nativeCurrencyPool.statusFlow.collectLatest { status: AdStatus ->

                    if (status == AdStatus.Ready) {
                        if (nativeAd == null) {
                            nativeAd =
                                AdUnits.nativeCurrencyPool.load(
                                    this@SelectCurrentActivity,
                                    true,
                                    null
                                ) as NativeAd?
                        }
                    }

                    if (status != AdStatus.Shown) {
                        nativeAd?.populate(binding!!.adNativeMediumContainer.adNativeContainer)
                    }
                }
            }

        }
        currencies = k_2.o()
        filteredCurrencies = k_2.t()
        // drop the already selected currencies from the full list
        for (selected in currencies) {
            filteredCurrencies = filteredCurrencies.filter {
                it.code != selected.code

            } as ArrayList<CurrencyItem>
        }
        availableCurrencies = filteredCurrencies
        val title_selected = resources.getString(R.string.selected)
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
            if (item.code == "") return@setListener
            selectedCode = item.code
            adapterCurrency.setSelectedCurrency(selectedCode, false)
            binding!!.btnApply.setImageResource(R.drawable.ic_done)
        }
        binding!!.rvCurrency.setHasFixedSize(true)
        binding!!.rvCurrency.layoutManager = LinearLayoutManager(this)
        binding!!.rvCurrency.adapter = adapterCurrency
        binding!!.btnApply.setOnClickListener {
            if (lastClickTime + 300 > System.currentTimeMillis()) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()

            if (selectedCode.length <= 0) {
                return@setOnClickListener
            }
            AppPreferences.setSelectedCurrency(selectedCode)
            k_2.currentCurrency = k_2.getCurrencyByCode(selectedCode)!!
            k_2.addCurrency(selectedCode)
            val returnIntent = Intent()
            returnIntent.putExtra(Const.CURRENCY_SELECTED, selectedCode)
            this.setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }

        binding?.edtSearch?.addTextChangedListener(InputTextWatcher {
            if (it.isEmpty()) {

                adapterCurrency.setData(displayList)
            } else {
                val rs = ArrayList<CurrencyItem>()
                for (item in currencies) {

                    if (item.code.contains(it.uppercase()) ||
                        item.description.uppercase().contains(it.uppercase())
                    ) rs.add(item)
                }
                for (item in availableCurrencies) {

                    if (item.code.contains(it.uppercase()) ||
                        item.description.uppercase().contains(it.uppercase())
                    ) rs.add(item)
                }

                adapterCurrency.setData(rs)
            }
        })
    }

    override fun onDestroy() {
        if (AppPreferences.isAdsEnabled()) {
            AdUnits.nativeCurrencyPool.release()
        }
        super.onDestroy()
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
