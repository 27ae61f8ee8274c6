/*
 * Turns a rates response into the two store values: the raw rate list, and catalogue items that
 * carry their rate. The items follow catalogue order and keep only the currencies the response
 * priced.
 */
package currency.converter.exchange.api

import android.util.Log
import currency.converter.exchange.model.ConvertResponse
import currency.converter.exchange.data.CurrencyCatalog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import store.ConvertRateStore

/**
 * Publishes the downloaded latest rates to ConvertRateStore. A failed download leaves the store as
 * it was.
 */
class LatestRatesCallback : Callback<ConvertResponse> {

    override fun onResponse(call: Call<ConvertResponse>, response: Response<ConvertResponse>) {
        val rates = response.body()?.datas
        // A successful response with no body or no rate list is treated like an HTTP error.
        if (!response.isSuccessful || rates == null) {
            Log.w(TAG, "latest rates not received: HTTP " + response.code())
            return
        }
        // postValue, since Retrofit may call back on a background thread.
        ConvertRateStore.liveRates.postValue(rates)
        // A code listed twice keeps its last rate; for rates USD 1.0 and XYZ 2.0, the items hold
        // only USD, with valueConvert 1.0.
        val rateByCode = rates.associate { it.code to it.rate }
        val items = CurrencyCatalog.allCurrencies().filter { it.code in rateByCode }
        items.forEach { it.valueConvert = rateByCode.getValue(it.code) }
        ConvertRateStore.rateItems.postValue(ArrayList(items))
    }

    override fun onFailure(call: Call<ConvertResponse>, t: Throwable) {
        Log.w(TAG, "latest rates not received", t)
    }

    private companion object {
        const val TAG = "LatestRatesCallback"
    }
}
