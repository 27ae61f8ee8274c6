/*
 * Top-level conversion reply whose datas JSON array maps to ConvertData entries.
 */
package currency.converter.exchange.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ConvertResponse(
    @SerializedName("datas")
    val datas: List<ConvertData>
): Serializable
