/*
 * Derives a cross rate by dividing two rates quoted against the same base: with USD 1.0, EUR 0.9
 * and JPY 150, convertRate("EUR", "JPY", ...) gives 150 / 0.9 ≈ 166.67.
 */
package rates

import currency.converter.exchange.model.CurrencyItem

/**
 * Cross rates from the latest rate list, whose items carry in valueConvert the rate per one unit
 * of the API's base currency.
 */
object RateConverter {

    /**
     * How many units of [code] one unit of [base] buys: rate[code] / rate[base]. Null when either
     * currency is missing from [rates].
     */
    @JvmStatic
    fun convertRate(base: String, code: String, rates: List<*>): Double? {
        // Entries that are not CurrencyItem are dropped, and when a code appears twice the first
        // item wins.
        val items = rates.filterIsInstance<CurrencyItem>()
        val baseRate = items.firstOrNull { it.code == base }?.valueConvert ?: return null
        val codeRate = items.firstOrNull { it.code == code }?.valueConvert ?: return null
        return codeRate / baseRate
    }
}
