package api

import currency.converter.exchange.model.CashCountRequest
import currency.converter.exchange.model.CashCountResponse
import currency.converter.exchange.model.ChartData
import currency.converter.exchange.model.ConvertResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The exchange-rate API. Rates are per one unit of the API's base currency.
 */
interface ApiService {

    // Today's rate of every currency: {"datas":[{"code":"EUR","rate":0.92},...]}
    @GET("latest")
    fun fetchLatestCurrencies(@Query("token") token: String): Call<ConvertResponse>

    // The recent daily rates of every currency, oldest first: [{"code":"EUR","datas":[0.91,...]},...]
    @GET("histories")
    fun fetchExchangeHistories(@Query("token") token: String): Call<ArrayList<ChartData>>

    // Counts the bank notes on a photo: {"token":..., "image":...} -> {"hasCash":..., "cashInfo":[...]}
    @POST("cash-count")
    fun countCash(@Body request: CashCountRequest): Call<CashCountResponse>
}
