/*
 * Unit checks on the converter's building blocks. ExpressionEvaluator handles precedence, sign,
 * powers, division and overflow. ConvertViewModel.calculate decides between preview and commit,
 * and its input method applies the per-key typing rules. RateConverter.convertRate computes cross
 * rates. The last test checks InputView's thousands grouping. Each check runs the code on fixed
 * input and compares exact strings or values.
 */
package currency.converter.exchange.convert

import android.app.Application
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.helpers.ConvertViewModel
import app.helpers.ExpressionEvaluator
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.utils.InputView
import currency.converter.exchange.data.CurrencyCatalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rates.RateConverter

// The rules the converter rests on: the keypad's expressions, its typing rules and the cross rates;
// and the thousands grouping of the calculators' money inputs (InputTextWatcher's InputView kind).
// (ExpressionEvaluator works in android.icu BigDecimal, hence the Robolectric runner.)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConverterRulesTest {

    /**
     * evaluate returns null for a result it rejects. Otherwise stripTrailingZeros and
     * toPlainString turn 20.0 into "20" without an exponent.
     */
    private fun eval(expression: String) = ExpressionEvaluator.evaluate(expression)?.toBigDecimal()?.stripTrailingZeros()?.toPlainString()

    @Test
    fun expressionsFollowPrecedenceSignsPowersAndDivision() {
        assertEquals("20", eval("12+8"))
        assertEquals("14", eval("2+3×4"))
        assertEquals("3", eval("8-3-2"))
        assertEquals("-5", eval("-5"))
        // The result 64 is (2^3)^2, so powers group from the left here; 2^(3^2) would be 512.
        assertEquals("64", eval("2^3^2"))
        // The quotient keeps 15 decimal places.
        assertEquals("0.333333333333333", eval("1÷3"))
        assertEquals("8", eval("2^3.0"))
        // A result this large comes back as null rather than as a number.
        assertNull(ExpressionEvaluator.evaluate("2^1000"))
    }

    @Test
    fun theKeypadPreviewsCommitsAndReportsMalformedInput() {
        val model = ConvertViewModel()
        // The comma is a grouping separator, and 50% adds 0.5 instead of half of 1200: 1200 + 0.5
        // = 1200.5.
        model.calculate("1,200+50%", false, "big", "format")
        assertEquals("1200.5", model.resultText.value)
        // Without commit (false), a malformed input only clears the preview. With true, calculate
        // reports the format text it was given.
        model.calculate("12+", false, "big", "format")
        assertEquals("", model.resultText.value)
        model.calculate("12+", true, "big", "format")
        assertEquals("format", model.resultText.value)
        model.calculate("5÷0", true, "big", "format")
        assertEquals("format", model.resultText.value)
        // Overflow on commit reports the big text instead of the format text.
        model.calculate("2^1000", true, "big", "format")
        assertEquals("big", model.resultText.value)
    }

    @Test
    fun theKeypadKeepsOneOperatorAndOnePointPerNumber() {
        val model = ConvertViewModel()
        // key clears inputText first, so a null result means input refused the key.
        fun key(text: String, current: String, afterResult: Boolean = false): String? {
            model.inputText.value = null
            model.input(current, Button(ApplicationProvider.getApplicationContext()).apply { this.text = text }, afterResult)
            return model.inputText.value
        }
        // A new operator replaces a trailing one. An empty input refuses + but accepts - to start
        // a negative number.
        assertEquals("12×", key("×", "12+"))
        assertEquals(null, key("+", ""))
        assertEquals("-", key("-", ""))
        // A point after an operator gets a leading 0, and a second point in the same number is
        // refused.
        assertEquals("12+0.", key(".", "12+"))
        assertEquals(null, key(".", "1.5"))
        // After a result, a digit starts a new number, while an operator continues from the
        // result.
        assertEquals("7", key("7", "20", afterResult = true))
        assertEquals("20+", key("+", "20", afterResult = true))
    }

    @Test
    fun aCrossRateIsTheCodesRateOverTheBasesAndNeedsBoth() {
        val rates = listOf(item("USD", 1.0), item("EUR", 0.8), item("JPY", 150.0))
        // The cross rate is the code's rate over the base's rate: 150 / 0.8 = 187.5 JPY per EUR.
        assertEquals(187.5, RateConverter.convertRate("EUR", "JPY", rates)!!, 1e-9)
        assertEquals(0.8, RateConverter.convertRate("USD", "EUR", rates)!!, 1e-12)
        // If either code is missing from the list, convertRate returns null.
        assertNull(RateConverter.convertRate("GBP", "EUR", rates))
        assertNull(RateConverter.convertRate("USD", "GBP", rates))
    }

    @Test
    fun moneyTypedIntoACalculatorInputIsGroupedByThousands() {
        val input = InputView(ApplicationProvider.getApplicationContext())
        input.setCurrency(CurrencyCatalog.currencyOrDefault("USD"))
        input.edtInput.setText("1234567")
        // The edit field shows the grouping, while text returns the digits without separators.
        assertEquals("1,234,567", input.edtInput.text.toString())
        assertEquals("1234567", input.text)
    }

    /**
     * Only the code and valueConvert matter to convertRate. The code is reused for the other text
     * fields, and both ints are 0.
     */
    private fun item(code: String, rate: Double) = CurrencyItem(code, code, code, 0, 0).apply { valueConvert = rate }
}
