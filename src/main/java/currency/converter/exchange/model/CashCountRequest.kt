/*
 * Payload pairing a token string with an image string, with no Gson name overrides.
 */
package currency.converter.exchange.model

import androidx.annotation.Keep

@Keep
data class CashCountRequest(
    var token: String,
    var image: String
)
