/*
 * Opens each deposit tool from Home as a new user through the HomeScreens rule, fills its three
 * boxes and taps Next. It then builds the result activity from the intent the form started and
 * reads the result's text views. The form stays alive across computations, so each test's second
 * computation reuses it after switching the tenure unit to months in the unit pop-up.
 * resetThenHome then checks that Reset kept that unit and that the result's Home button starts
 * Home with FLAG_ACTIVITY_CLEAR_TOP. pick and compute both read Robolectric's record of the latest
 * pop-up or next started activity, so each must follow the click it refers to.
 */
package currency.converter.exchange.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import currency.converter.exchange.HomeScreens
import currency.converter.exchange.R
import currency.converter.exchange.ui.activity.pixed.FixedDepositActivity
import currency.converter.exchange.ui.activity.pixed.FixedDepositResultActivity
import currency.converter.exchange.ui.activity.recurring.RecurringDepositActivity
import currency.converter.exchange.ui.activity.recurring.RecurringDepositResultActivity
import currency.converter.exchange.utils.InputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.DateFormat
import java.util.Calendar

/**
 * A new user opens each deposit from Home and computes two deposits, the tenure in years, then in
 * months picked in the tenure's unit pop-up; Reset keeps the tenure's unit; Home goes back to Home.
 */
@RunWith(RobolectricTestRunner::class)
class DepositTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val homes = HomeScreens()

    /**
     * Each test starts as a new user, which is why the tenure unit begins at years.
     */
    @Before
    fun setUp() = homes.newUser()

    private fun View.type(id: Int, text: String) = requireViewById<InputView>(id).edtInput.setText(text)
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun View.tenure() = requireViewById<InputView>(R.id.btnTenure)

    /** Taps the view and picks the option in the pop-up it opens. */
    private fun pick(opener: View, option: Int) {
        opener.performClick()
        // The option is looked up only in the most recent pop-up, so the opener's click must have
        // shown one.
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(option).performClick()
    }

    /** Fills the form's three boxes and opens the result. */
    private fun <A : Activity> compute(form: View, ids: List<Int>, values: List<String>, result: Class<A>): View {
        ids.zip(values).forEach { (id, text) -> form.type(id, text) }
        form.requireViewById<View>(R.id.btn_next).performClick()
        // Consumes the started intent; unless it names the expected result screen, the test fails.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(result.name, next.component!!.className)
        val screen = Robolectric.buildActivity(result, next).setup().get()
        // Runs work queued during setup, so the result's views are read after it has finished.
        shadowOf(Looper.getMainLooper()).idle()
        return screen.window.decorView
    }

    /** Reset keeps the months picked; Home goes back to Home. */
    private fun resetThenHome(form: View, result: View) {
        form.requireViewById<View>(R.id.btnReset).performClick()
        assertEquals(View.VISIBLE, form.tenure().viewActionUnit.visibility)
        assertEquals(app.getString(R.string.months), form.tenure().actionUnit)
        result.requireViewById<View>(R.id.btn_home).performClick()
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // The flag is tested with a bitwise and, so other flags may be set alongside CLEAR_TOP.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    /** Next shows A = P(1 + r/100n)^(nT), the interest A - P and the dates. */
    @Test
    fun fixedDepositsInYearsAndInMonthsShowTheirCompoundedMaturity() {
        val form = homes.openTool({ it.fixedDepositButton }, FixedDepositActivity::class.java).window.decorView
        assertEquals(View.VISIBLE, form.tenure().viewActionUnit.visibility)
        assertEquals(app.getString(R.string.years), form.tenure().actionUnit)
        val ids = listOf(R.id.btnInvestmentAmount, R.id.btnInterestRate, R.id.btnTenure)

        // Compounding four times a year gives 1000 × 1.015^4 = 1061.36 for 1000 at 6% over one
        // year, so the interest is 61.36.
        pick(form.requireViewById(R.id.numberOfTimes), R.id.btn_4)
        var result = compute(form, ids, listOf("1000", "6", "1"), FixedDepositResultActivity::class.java)
        // 1000 × (1 + 6/400)^4
        assertTrue(result.text(R.id.tv_maturity_value), result.text(R.id.tv_maturity_value).contains("1,061.36"))
        assertTrue(result.text(R.id.tv_total_interest_value).contains("61.36"))
        assertEquals("4", result.text(R.id.tv_numberOfTimes))
        assertEquals("1 year", result.text(R.id.tv_tenure))
        val medium = DateFormat.getDateInstance(DateFormat.MEDIUM)
        // For a one-year tenure, maturity is expected 12 months after today, in the medium date
        // format of the default locale.
        val maturity = Calendar.getInstance().apply { add(Calendar.MONTH, 12) }
        assertEquals(medium.format(Calendar.getInstance().time), result.text(R.id.tv_start_time))
        assertEquals(medium.format(maturity.time), result.text(R.id.tv_maturity_date))

        // Months are picked first, then compounding once a year: 4000 × 1.062^1.5 ≈ 4000 ×
        // 1.094427 = 4377.71.
        pick(form.tenure().viewActionUnit, R.id.btn_months)
        pick(form.requireViewById(R.id.numberOfTimes), R.id.btn_1)
        result = compute(form, ids, listOf("4000", "6.2", "18"), FixedDepositResultActivity::class.java)
        // 4000 × (1 + 6.2/100)^(18/12)
        assertTrue(result.text(R.id.tv_maturity_value), result.text(R.id.tv_maturity_value).contains("4,377.71"))
        assertTrue(result.text(R.id.tv_total_interest_value).contains("377.71"))
        assertEquals("18 months", result.text(R.id.tv_tenure))
        resetThenHome(form, result)
    }

    /** With n months and r = rate/100/24, the deposits are p·n, the interest r·(n+1)·p·n and the maturity their sum. */
    @Test
    fun recurringDepositsOverYearsAndOverMonthsShowDepositsInterestAndMaturity() {
        val form = homes.openTool({ it.recurringDepositButton }, RecurringDepositActivity::class.java).window.decorView
        assertEquals(app.getString(R.string.years), form.tenure().actionUnit)
        val ids = listOf(R.id.btnInvesmentAmount, R.id.btnExpected, R.id.btnTenure)

        // 12 monthly deposits of 1000 with r = 12/100/24 = 0.005 give interest 0.005 × 13 × 12,000
        // = 780 and a maturity of 12,780.
        var result = compute(form, ids, listOf("1000", "12", "1"), RecurringDepositResultActivity::class.java)
        assertTrue(result.text(R.id.tv_total_interest_amount).contains("12,000"))
        assertTrue(result.text(R.id.tv_total_interest_value).contains("780"))
        assertTrue(result.text(R.id.tv_maturity_value).contains("12,780"))
        assertEquals("1 year", result.text(R.id.tv_tenure))

        pick(form.tenure().viewActionUnit, R.id.btn_months)
        result = compute(form, ids, listOf("800", "6", "18"), RecurringDepositResultActivity::class.java)
        // n = 18, r = 0.0025: 14,400 deposited, 0.0025 × 19 × 14,400 = 684 interest.
        assertTrue(result.text(R.id.tv_total_interest_amount).contains("14,400"))
        assertTrue(result.text(R.id.tv_total_interest_value).contains("684"))
        assertTrue(result.text(R.id.tv_maturity_value).contains("15,084"))
        assertEquals("18 months", result.text(R.id.tv_tenure))
        resetThenHome(form, result)
    }
}
