package currency.converter.exchange.ui.activity.recurring

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import adprefs.AdPreferences
import currency.converter.exchange.R
import currency.converter.exchange.ui.activity.HomeActivity
import currency.converter.exchange.utils.InputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences

/**
 * A new user computes two recurring deposits: with n months and r = rate/100/24, the deposits are
 * p·n, the interest r·(n+1)·p·n and the maturity their sum; Home goes back to Home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecurringDepositTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AppPreferences.preferences = app.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
        AdPreferences.preferences = app.getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE)
    }

    private fun View.type(id: Int, text: String) = requireViewById<InputView>(id).edtInput.setText(text)
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun compute(form: View, instalment: String, rate: String, years: String): View {
        form.type(R.id.btnInvesmentAmount, instalment)
        form.type(R.id.btnExpected, rate)
        form.type(R.id.btnTenure, years)
        form.requireViewById<View>(R.id.btn_next).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RecurringDepositResultActivity::class.java.name, next.component!!.className)
        val result = Robolectric.buildActivity(RecurringDepositResultActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return result.window.decorView
    }

    @Test
    fun twoDepositsShowDepositsInterestAndMaturityAndHomeReturnsHome() {
        val form = Robolectric.buildActivity(RecurringDepositActivity::class.java).setup().get().window.decorView

        var result = compute(form, "1000", "12", "1")
        assertTrue(result.text(R.id.tv_total_interest_amount).contains("12,000"))
        assertTrue(result.text(R.id.tv_total_interest_value).contains("780"))
        assertTrue(result.text(R.id.tv_maturity_value).contains("12,780"))
        assertEquals("1 year", result.text(R.id.tv_tenure))

        result = compute(form, "2500", "6.5", "2")
        assertTrue(result.text(R.id.tv_total_interest_amount).contains("60,000"))
        assertTrue(result.text(R.id.tv_total_interest_value).contains("4,062.5"))
        assertTrue(result.text(R.id.tv_maturity_value).contains("64,062.5"))
        assertEquals("2 years", result.text(R.id.tv_tenure))

        result.requireViewById<View>(R.id.btn_home).performClick()
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }
}
