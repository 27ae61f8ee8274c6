/*
 * Checks the Next validation on the personal, car, business and mortgage forms. Each test types
 * values, taps Next and calls assertRefused. assertRefused requires every bad field to show the
 * input_error text, every good field to show no error and no activity to have started. Forms are
 * reused across rounds, so a field that was refused must clear its error once it is given a value
 * in range.
 */
package currency.converter.exchange.ui.activity.loans

import android.app.Application
import currency.converter.exchange.R
import currency.converter.exchange.ui.activity.business.BusinessLoanActivity
import currency.converter.exchange.ui.activity.car.CarLoanActivity
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.click
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.errorShown
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.nothingStarted
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.type
import currency.converter.exchange.ui.activity.mortgage.MortgageLoanActivity
import currency.converter.exchange.ui.activity.personal.PersonalLoanActivity
import currency.converter.exchange.utils.InputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Next refuses an empty or out-of-range field on every form: the field shows the input error
 * message and no screen opens; the fields in range show nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoanFormChecksTest {

    @Before
    fun setUp() = LoanTestSupport.freshPreferences()

    /**
     * good defaults to empty, so a call may check only the refused fields; fields named in neither
     * list go unchecked.
     */
    private fun assertRefused(vararg bad: InputView, good: List<InputView> = emptyList()) {
        for (input in bad) {
            assertTrue("error expected", errorShown(input))
            assertEquals(input.context.getString(R.string.input_error), input.tvError.text.toString())
        }
        for (input in good) assertFalse("no error expected", errorShown(input))
        // Checked after the errors, so a refused form that still opened a screen fails here.
        assertTrue(nothingStarted())
    }

    @Test
    fun personalEmptyFieldsThenAmountRateAndTermOutOfRange() {
        val b = Robolectric.buildActivity(PersonalLoanActivity::class.java).setup().get().binding!!
        click(b.btnNext)
        assertRefused(b.loanAmountInput, b.interestRateInput, b.loanTermInput)

        // The personal cap is 999 999 999 990; the rate runs from 0.01 to 99; 360 months at most.
        type(b.loanAmountInput, "999999999991")
        type(b.interestRateInput, "0.005")
        type(b.loanTermInput, "361")
        click(b.btnNext)
        assertRefused(b.loanAmountInput, b.interestRateInput, b.loanTermInput)

        // Just inside the limits, the amount and the rate now pass, but a term of 0 months is
        // refused.
        type(b.loanAmountInput, "1000")
        type(b.interestRateInput, "99")
        type(b.loanTermInput, "0")
        click(b.btnNext)
        assertRefused(b.loanTermInput, good = listOf(b.loanAmountInput, b.interestRateInput))
    }

    @Test
    fun carZeroAmountHighRateAndTooManyYears() {
        val b = Robolectric.buildActivity(CarLoanActivity::class.java).setup().get().binding!!
        // A zero amount and a rate of 99.5 are both refused; pickYears switches the term to years,
        // so 31 means 31 years.
        type(b.loanAmountInput, "0")
        type(b.interestRateInput, "99.5")
        LoanTestSupport.pickYears(b.loanTermInput)
        type(b.loanTermInput, "31")
        click(b.btnNext)
        assertRefused(b.loanAmountInput, b.interestRateInput, b.loanTermInput)
    }

    /** A rate or percent begun with its decimal point is no number yet: no error, no crash. */
    @Test
    fun aLoneDecimalPointIsNoNumberYet() {
        val car = Robolectric.buildActivity(CarLoanActivity::class.java).setup().get().binding!!
        type(car.interestRateInput, ".")
        type(car.loanAmountInput, "25000") // the rate box loses focus and checks its range
        // "." does not parse as a number, so it is treated as not yet entered rather than out of
        // range.
        assertFalse(errorShown(car.interestRateInput))

        val mortgage = Robolectric.buildActivity(MortgageLoanActivity::class.java).setup().get().binding!!
        type(mortgage.housePrice, "300000")
        // A lone point leaves the down payment blank; ".5" reads as 0.5%, giving 300000 × 0.005 =
        // 1500.
        type(mortgage.downPaymentPercent, ".")
        assertEquals("", mortgage.downPayment.text)
        type(mortgage.downPaymentPercent, ".5")
        assertEquals("1500", mortgage.downPayment.text)
    }

    @Test
    fun businessAmountOverTheCapRateOver99AndTenureOver30Years() {
        val b = Robolectric.buildActivity(BusinessLoanActivity::class.java).setup().get().binding!!
        click(b.btnNext)
        assertRefused(b.loanAmountInput, b.interestRateInput, b.loanTenureInput)
        // One past each limit: an amount of 10^12, a rate of 100 and a tenure of 31 years.
        type(b.loanAmountInput, "1000000000000")
        type(b.interestRateInput, "100")
        type(b.loanTenureInput, "31")
        click(b.btnNext)
        assertRefused(b.loanAmountInput, b.interestRateInput, b.loanTenureInput)
    }

    @Test
    fun mortgageEmptyFieldsThenPercentTermAndZeroFee() {
        val b = Robolectric.buildActivity(MortgageLoanActivity::class.java).setup().get().binding!!
        val all = listOf(b.housePrice, b.downPayment, b.downPaymentPercent, b.term,
            b.interestRate, b.propertyTax, b.pmi, b.homeInsurance, b.hoaFees)
        click(b.btnNext)
        assertRefused(*all.toTypedArray())

        // Values go to the fields in the order of all: price 300000, down payment 30000, percent
        // 120, term 31, rate 5, tax 100, PMI 40, insurance 80, fees 0.
        listOf("300000", "30000", "120", "31", "5", "100", "40", "80", "0").forEachIndexed { i, v -> type(all[i], v) }
        click(b.btnNext)
        // A percent of 120, a term of 31 and zero fees are refused, while the other six fields
        // pass.
        assertRefused(b.downPaymentPercent, b.term, b.hoaFees,
            good = listOf(b.housePrice, b.downPayment, b.interestRate, b.propertyTax, b.pmi, b.homeInsurance))
    }
}
