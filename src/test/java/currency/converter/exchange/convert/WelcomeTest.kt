/*
 * Walks the Welcome screen for a new user: a source pick, a target pick, then Next. Welcome starts
 * its pickers for a result. pickerResult therefore builds the picker from the queued request, lets
 * the test's lambda choose, checks for RESULT_OK and delivers the result back to Welcome.
 * Welcome's labels and AppPreferences are then checked, and each pickerResult call must follow the
 * click that queued its request.
 */
package currency.converter.exchange.convert

import android.app.Activity
import android.app.Application
import android.content.Intent
import currency.converter.exchange.R
import currency.converter.exchange.convert.ConverterScreens.clickRow
import currency.converter.exchange.convert.ConverterScreens.settle
import currency.converter.exchange.ui.activity.HomeActivity
import currency.converter.exchange.ui.activity.SourceCurrencyActivity
import currency.converter.exchange.ui.activity.TargetCurrencyActivity
import currency.converter.exchange.ui.activity.WelcomeActivity
import currency.converter.exchange.data.CurrencyCatalog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences
import ui.binding.WelcomeBinding

// J15: the Welcome screen (started from the manifest only): source and target through their pickers, then Home.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeTest {

    @Before
    fun setUp() = ConverterScreens.newUserWithLatestRates()

    @Test
    fun sourceAndTargetArePickedAndNextOpensHome() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val screen = welcome.binding as WelcomeBinding

        // The source picker needs Apply after the row, while the target picker below returns on
        // the row tap alone.
        screen.inputSource.performClick()
        pickerResult(welcome, SourceCurrencyActivity::class.java) { picker ->
            clickRow(picker.binding!!.rvCurrency, "EUR")
            ConverterScreens.pastApplyGuard()
            picker.binding!!.btnApply.performClick()
        }
        assertEquals("EUR", screen.code.text.toString())
        assertEquals("EUR", AppPreferences.getBaseCurrency())

        screen.inputTarget.performClick()
        val target = pickerResult(welcome, TargetCurrencyActivity::class.java) { picker ->
            clickRow(picker.binding!!.rvCurrencySuggest, "INR")
        }
        // The target picker receives the source already chosen in its SourceCode extra.
        assertEquals("EUR", target.getStringExtra("SourceCode"))
        assertEquals("INR", screen.codeTarget.text.toString())
        assertEquals("INR", AppPreferences.getTargetCurrency())
        // Picking a target also adds it to the saved currency list.
        assertEquals(true, CurrencyCatalog.savedCurrencies().any { it.code == "INR" })
        // Compared with the resource text, so the check holds in any language.
        assertEquals(welcome.getString(R.string.add), screen.btnNext.text.toString())

        screen.btnNext.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    /** Runs the picker Welcome opened, lets act pick, and hands its result back; returns the request. */
    private fun <T : Activity> pickerResult(welcome: WelcomeActivity, picker: Class<T>, act: (T) -> Unit): Intent {
        // Reads and removes the request Welcome queued; if the click started nothing, the next
        // line fails.
        val request = shadowOf(welcome).nextStartedActivityForResult
        assertEquals(picker.name, request.intent.component!!.className)
        val screen = Robolectric.buildActivity(picker, request.intent).setup().get()
        act(screen)
        settle()
        val shadow = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // Robolectric does not pass results between these separately built activities, so the
        // picker's result code and intent are handed to Welcome here.
        shadowOf(welcome).receiveResult(request.intent, shadow.resultCode, shadow.resultIntent)
        settle()
        return request.intent
    }
}
