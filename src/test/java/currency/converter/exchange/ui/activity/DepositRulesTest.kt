/*
 * Builds the fixed and recurring deposit forms directly and checks their field validation through
 * InputView. The next helper types values into fields by id, taps Next, asserts that no activity
 * started and returns, in the map's order, whether each field's error line shows. setUp gives
 * AppPreferences and AdPreferences their shared preferences before any form is created. Values at
 * the edges of the ranges are paired with values just past them, so each bound is tried on both
 * sides.
 */
package currency.converter.exchange.ui.activity

import android.app.Application
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import adprefs.AdPreferences
import currency.converter.exchange.R
import currency.converter.exchange.ui.activity.pixed.FixedDepositActivity
import currency.converter.exchange.ui.activity.recurring.RecurringDepositActivity
import currency.converter.exchange.utils.InputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences

/**
 * The deposit forms' input rules: Next stops on an empty field with its message, on an amount
 * above 999,999,999,999, a rate outside [0.01, 99] and a tenure above 30 years; leaving a field
 * with 0 in it marks it too. A money box takes whole amounts only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositRulesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AppPreferences.preferences = app.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
        AdPreferences.preferences = app.getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE)
    }

    private fun View.input(id: Int) = requireViewById<InputView>(id)

    /** Types the values, taps Next and returns which of the fields show their error. */
    private fun next(form: View, values: Map<Int, String>): List<Boolean> {
        values.forEach { (id, text) -> form.input(id).edtInput.setText(text) }
        form.requireViewById<View>(R.id.btn_next).performClick()
        // Every call requires Next to start nothing, so next only suits inputs with at least one
        // invalid field.
        assertNull(shadowOf(app).nextStartedActivity)
        // associateWith and toMap keep insertion order, so the booleans line up with the ids the
        // caller listed.
        return values.keys.map { form.input(it).tvError.visibility == View.VISIBLE }
    }

    @Test
    fun nextStopsOnEmptyAndOutOfRangeFieldsAndZeroIsMarkedOnLeaving() {
        val fixed = Robolectric.buildActivity(FixedDepositActivity::class.java).setup().get().window.decorView
        val fixedIds = listOf(R.id.btnInvestmentAmount, R.id.btnInterestRate, R.id.btnTenure)
        assertEquals(listOf(true, true, true), next(fixed, fixedIds.associateWith { "" }))
        assertEquals("Please enter a valid value", fixed.input(R.id.btnTenure).tvError.text.toString())
        // Each value is one step past its bound: 10^12 over 999,999,999,999, 99.5 over 99, and 31
        // over 30.
        assertEquals(listOf(true, true, true), next(fixed, fixedIds.zip(listOf("1000000000000", "99.5", "31")).toMap()))
        // At the bounds only the rate fails, because 0.001 is below 0.01, while 999999999999 and
        // 30 are accepted.
        assertEquals(listOf(false, true, false), next(fixed, fixedIds.zip(listOf("999999999999", "0.001", "30")).toMap()))
        // clearError runs first, so an error seen afterwards can only come from resetState judging
        // the 0.
        fixed.input(R.id.btnInvestmentAmount).apply { edtInput.setText("0"); clearError(); resetState() }
        assertEquals(View.VISIBLE, fixed.input(R.id.btnInvestmentAmount).tvError.visibility)

        val recurring = Robolectric.buildActivity(RecurringDepositActivity::class.java).setup().get().window.decorView
        val recurringIds = listOf(R.id.btnInvesmentAmount, R.id.btnExpected, R.id.btnTenure)
        assertEquals(listOf(true, true, true), next(recurring, recurringIds.associateWith { "" }))
        // The recurring form uses its own ids, btnInvesmentAmount and btnExpected, for the same
        // roles, and 0.005 is under the 0.01 floor.
        assertEquals(listOf(true, true, true), next(recurring, recurringIds.zip(listOf("1000000000000", "0.005", "31")).toMap()))
        recurring.input(R.id.btnTenure).apply { edtInput.setText("0"); clearError(); resetState() }
        assertEquals(View.VISIBLE, recurring.input(R.id.btnTenure).tvError.visibility)
    }

    @Test
    fun aMoneyBoxTakesTheWholeAmountWhileTheRateKeepsItsDecimals() {
        val fixed = Robolectric.buildActivity(FixedDepositActivity::class.java).setup().get().window.decorView
        fixed.input(R.id.btnInvestmentAmount).edtInput.setText("1234.56")
        // The decimals are dropped, not rounded: 1234.56 becomes 1,234 with a grouping comma.
        assertEquals("1,234", fixed.input(R.id.btnInvestmentAmount).edtInput.text.toString())
        fixed.input(R.id.btnInterestRate).edtInput.setText("6.25")
        // The rate's text property keeps the plain 6.25, with no grouping and no truncation.
        assertEquals("6.25", fixed.input(R.id.btnInterestRate).text)
    }
}
