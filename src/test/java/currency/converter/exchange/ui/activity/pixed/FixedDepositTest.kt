package currency.converter.exchange.ui.activity.pixed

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
import java.text.DateFormat
import java.util.Calendar

/**
 * A new user computes two fixed deposits: amount, rate, tenure in years and the compounding count
 * picked in its popup; Next shows A = P(1 + r/100n)^(nT), the interest A - P and the dates; Home
 * goes back to Home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FixedDepositTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AppPreferences.preferences = app.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
        AdPreferences.preferences = app.getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE)
    }

    private fun View.type(id: Int, text: String) = requireViewById<InputView>(id).edtInput.setText(text)
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** Fills the form, picks the compounding option and opens the result screen. */
    private fun compute(form: View, amount: String, rate: String, years: String, option: Int): View {
        form.type(R.id.btnInvestmentAmount, amount)
        form.type(R.id.btnInterestRate, rate)
        form.type(R.id.btnTenure, years)
        form.requireViewById<View>(R.id.numberOfTimes).performClick()
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(option).performClick()
        form.requireViewById<View>(R.id.btn_next).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(FixedDepositResultActivity::class.java.name, next.component!!.className)
        val result = Robolectric.buildActivity(FixedDepositResultActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return result.window.decorView
    }

    @Test
    fun twoDepositsShowTheirCompoundedMaturityAndHomeReturnsHome() {
        val form = Robolectric.buildActivity(FixedDepositActivity::class.java).setup().get().window.decorView

        var result = compute(form, "1000", "6", "1", R.id.btn_4)
        // 1000 × (1 + 6/400)^4
        assertTrue(result.text(R.id.tv_maturity_value), result.text(R.id.tv_maturity_value).contains("1,061.36"))
        assertTrue(result.text(R.id.tv_total_interest_value).contains("61.36"))
        assertEquals("4", result.text(R.id.tv_numberOfTimes))
        assertEquals("1 year", result.text(R.id.tv_tenure))
        val medium = DateFormat.getDateInstance(DateFormat.MEDIUM)
        val maturity = Calendar.getInstance().apply { add(Calendar.MONTH, 12) }
        assertEquals(medium.format(Calendar.getInstance().time), result.text(R.id.tv_start_time))
        assertEquals(medium.format(maturity.time), result.text(R.id.tv_maturity_date))

        result = compute(form, "5000", "7.5", "3", R.id.btn_12)
        // 5000 × (1 + 7.5/1200)^36
        assertTrue(result.text(R.id.tv_maturity_value), result.text(R.id.tv_maturity_value).contains("6,257.23"))
        assertTrue(result.text(R.id.tv_total_interest_value).contains("1,257.23"))
        assertEquals("3 years", result.text(R.id.tv_tenure))

        result.requireViewById<View>(R.id.btn_home).performClick()
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }
}
