/*
 * One code-and-rate pair from a conversion reply, read from the JSON fields code and rate.
 */
package currency.converter.exchange.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ConvertData(
    @SerializedName("code")
    var code: String,
    @SerializedName("rate")
    var rate: Double
): Serializable
