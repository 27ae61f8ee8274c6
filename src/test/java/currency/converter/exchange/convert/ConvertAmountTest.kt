/*
 * Types on the converter tab's keypad through ConverterScreens and reads every listed currency's
 * row. setUp gives a USD base with EUR, GBP and JPY listed and the latest rates in
 * ConvertRateStore. The HomeScreens rule destroys each Home after its test, so no converter tab
 * keeps observing the shared rates.
 */
package currency.converter.exchange.convert

import android.app.Application
import android.view.View
import currency.converter.exchange.HomeScreens
import currency.converter.exchange.R
import currency.converter.exchange.convert.ConverterScreens.binding
import currency.converter.exchange.convert.ConverterScreens.converter
import currency.converter.exchange.convert.ConverterScreens.converterRows
import currency.converter.exchange.convert.ConverterScreens.openConverterTab
import currency.converter.exchange.convert.ConverterScreens.type
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.Rule
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// J17: amounts typed on the converter tab's keypad, converted at the stand-in server's latest rates.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConvertAmountTest {

    @get:Rule
    val homes = HomeScreens()

    @Before
    fun setUp() = ConverterScreens.newUserWithLatestRates()

    @Test
    fun anAmountAndAnExpressionConvertIntoEveryListedCurrency() {
        val tab = converter(openConverterTab(homes))

        type(tab, "100=")
        assertEquals("100", binding(tab).tvValueMoney.text.toString())
        // USD 1 = EUR 0.887942 = GBP 0.790544 = JPY 154.503 on the server's last day.
        assertEquals(mapOf("EUR" to "€ 88.7942", "GBP" to "£ 79.0544", "JPY" to "¥ 15,450.3"), converterRows(tab))

        type(tab, "12+8=")
        assertEquals("20", binding(tab).tvValueMoney.text.toString())
        // Each row is 20 times the rate: 20 × 0.887942 = 17.75884, 20 × 0.790544 = 15.81088, and
        // 20 × 154.503 = 3,090.06, which is grouped by thousands.
        assertEquals(mapOf("EUR" to "€ 17.75884", "GBP" to "£ 15.81088", "JPY" to "¥ 3,090.06"), converterRows(tab))
    }

    @Test
    fun anEmptyAmountKeepsTheLastOneAndAMalformedOneIsRefused() {
        val tab = converter(openConverterTab(homes))
        type(tab, "100=")
        val at100 = converterRows(tab)

        // A bare = with nothing typed closes the keypad (contentCalculator is gone) and leaves
        // every row at its value for 100.
        type(tab, "=")
        assertEquals(View.GONE, binding(tab).contentCalculator.visibility)
        assertEquals(at100, converterRows(tab))

        // A trailing operator is malformed: the number_not_supported toast shows and the rows stay
        // unchanged.
        type(tab, "12+=")
        assertEquals(tab.getString(R.string.number_not_supported), ShadowToast.getTextOfLatestToast())
        assertEquals(at100, converterRows(tab))
    }
}
