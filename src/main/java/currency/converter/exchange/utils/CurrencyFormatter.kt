package currency.converter.exchange.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Number text for amounts of a currency: thousands grouped with "," and "." before the fraction,
 * whatever the device locale, since the callers strip the "," and parse the rest again. The
 * amount is written without a symbol (callers put the unit in front where they want one); the
 * format is the same for every currency code.
 */
object CurrencyFormatter {

    /** Fraction digits shown for amounts and rates on the converter. */
    private const val CONVERTER_DECIMALS = 6

    /**
     * [decimals] fraction digits, always shown when [fixed], otherwise shown only when not zero
     * (12.50 with fixed = false gives "12.5").
     */
    @JvmStatic
    @JvmOverloads
    fun format(value: Double, code: String, fixed: Boolean = true, decimals: Int = 2): String =
        pattern(if (fixed) decimals else 0, decimals).format(BigDecimal.valueOf(value))

    /**
     * Up to six fraction digits, trailing zeros dropped, or none at all without [withFraction]
     * (used for whole-number inputs); [fixed] pads to all six.
     */
    @JvmStatic
    fun format(value: BigDecimal, code: String, fixed: Boolean, withFraction: Boolean): String {
        val decimals = if (withFraction) CONVERTER_DECIMALS else 0
        return pattern(if (fixed) decimals else 0, decimals).format(value)
    }

    /** The converter's amount text: [amount] must be a plain decimal number. */
    @JvmStatic
    fun formatText(amount: String, code: String): String = format(BigDecimal(amount), code, false, true)

    private fun pattern(minDecimals: Int, maxDecimals: Int): DecimalFormat {
        val format = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US))
        format.minimumFractionDigits = minDecimals
        format.maximumFractionDigits = maxDecimals
        format.roundingMode = RoundingMode.HALF_UP
        return format
    }
}
