/*
 * Gson-mapped record of one denomination: its type string, face value and how many were counted.
 */
package currency.converter.exchange.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CashCountDenomination(
    @SerializedName("type")
    var type: String,
    @SerializedName("value")
    var value: Double,
    @SerializedName("count")
    var count: Int
): Serializable
