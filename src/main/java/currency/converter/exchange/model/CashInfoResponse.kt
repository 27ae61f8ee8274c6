/*
 * Groups denomination counts under one currency code, as an entry of CashCountResponse's cashInfo
 * list parsed by Gson.
 */
package currency.converter.exchange.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CashInfoResponse(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("denominations")
    val denominations: List<CashCountDenomination>
): Serializable
