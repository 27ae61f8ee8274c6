/*
 * Gson-mapped reply stating whether cash is present and, per currency, the denominations found in
 * cashInfo.
 */
package currency.converter.exchange.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CashCountResponse(
    @SerializedName("hasCash")
    var hasCash: Boolean,
    @SerializedName("cashInfo")
    var cashInfo: List<CashInfoResponse>
): Serializable
