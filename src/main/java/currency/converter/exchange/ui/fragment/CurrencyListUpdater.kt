/*
 * On each new rate list, stores it on the convert fragment and recomputes every listed currency's
 * value from the selected source currency. It refreshes the adapter only while the fragment is
 * added.
 */
package currency.converter.exchange.ui.fragment

import rates.RateConverter
import currency.converter.exchange.model.CurrencyItem
import prefs.AppPreferences

internal class CurrencyListUpdater(
    private val fragment: ConvertFragment,
) : (ArrayList<CurrencyItem>) -> Unit {
    override fun invoke(currencies: ArrayList<CurrencyItem>) {
        fragment.latestRates = currencies
        // A conversion the converter can't produce shows as 0.0, and fromCode()!! throws if no
        // source code is stored.
        fragment.currencyList.forEach { item ->
            item.valueConvert = RateConverter.convertRate(
                AppPreferences.fromCode()!!,
                item.code,
                fragment.latestRates,
            ) ?: 0.0
        }
        if (fragment.isAdded) {
            fragment.adapterConvert.currencies = fragment.currencyList
            fragment.adapterConvert.notifyDataSetChanged()
        }
    }
}
