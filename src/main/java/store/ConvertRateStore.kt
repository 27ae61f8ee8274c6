package store

import androidx.lifecycle.MutableLiveData
import currency.converter.exchange.model.ConvertData
import currency.converter.exchange.model.CurrencyItem

/**
 * The latest downloaded exchange rates, per one unit of the API's base currency.
 */
object ConvertRateStore {

    // The rates as catalogue items whose valueConvert is the rate (read by the converter screen).
    @JvmField
    val rateItems = MutableLiveData<ArrayList<CurrencyItem>>()

    // The rates as the API sent them (read by the chart for its last point).
    @JvmField
    val liveRates = MutableLiveData<List<ConvertData>>()
}
