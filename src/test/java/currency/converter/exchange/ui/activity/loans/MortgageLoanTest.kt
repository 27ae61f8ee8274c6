/*
 * Robolectric tests for the mortgage form: they type nine values, press Next, follow to the plan
 * screen and compare its figures with figures computed here. The monthly principal and interest is
 * the annuity payment on price minus down payment, at the yearly rate divided by twelve, over the
 * years times twelve. The total adds the four monthly costs to that payment and multiplies by the
 * number of months. A second test checks that the term box drops the fraction of a typed decimal
 * and that the plan uses the whole years.
 */
package currency.converter.exchange.ui.activity.loans

import android.app.Application
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.click
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.follow
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.money
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.payment
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.text
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.type
import currency.converter.exchange.ui.activity.mortgage.MortgageLoanActivity
import currency.converter.exchange.ui.activity.mortgage.MortgageLoanPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Mortgage: the nine fields, Next, and the plan's principal and interest and total. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MortgageLoanTest {

    /**
     * Saves USD as the selected code, which matches the default code of money().
     */
    @Before
    fun setUp() = LoanTestSupport.freshPreferences()

    @Test
    fun twoHomesGiveTheMonthlyPaymentAndTheTotal() {
        // price, down payment, down %, years, rate, tax, PMI, insurance, HOA (the last four monthly)
        val homes = listOf(
            doubleArrayOf(250000.0, 50000.0, 20.0, 30.0, 6.0, 200.0, 50.0, 100.0, 30.0),
            doubleArrayOf(400000.0, 100000.0, 25.0, 15.0, 4.5, 350.0, 40.0, 120.0, 60.0),
        )
        for (h in homes) {
            val form = Robolectric.buildActivity(MortgageLoanActivity::class.java).setup().get()
            val b = form.binding!!
            val inputs = listOf(b.housePrice, b.downPayment, b.downPaymentPercent, b.term,
                b.interestRate, b.propertyTax, b.pmi, b.homeInsurance, b.hoaFees)
            // Money is typed in whole units (the amount box groups digits and keeps no fraction).
            inputs.forEachIndexed { i, input -> type(input, if (i == 2 || i == 4) h[i].toString() else h[i].toLong().toString()) }
            click(b.btnNext)

            val plan = follow(MortgageLoanPlanActivity::class.java).binding!!
            // Years to months: 30 becomes 360 and 15 becomes 180.
            val n = h[3].toInt() * 12
            // First home: 200000 borrowed at 0.005 a month for 360 months comes to about 1199.10.
            val principalAndInterest = payment(h[0] - h[1], h[4] / 100 / 12, n)
            // The first home adds 200 + 50 + 100 + 30 = 380, about 1579.10 a month, so the total
            // over 360 months is about 568476.
            val monthly = principalAndInterest + h[5] + h[6] + h[7] + h[8]
            assertEquals(money(principalAndInterest), text(plan.tvPrincipal))
            assertEquals(money(monthly * n), text(plan.tvTotalPayment))
            assertEquals(money(h[0]), text(plan.tvHomePrice))
            // The plan's pie chart has one data set with five entries.
            assertEquals(5, plan.pieChart.data.dataSets[0].entryCount)
        }
    }

    /** The term box takes whole years: a decimal term typed is cut to its years and the plan opens. */
    @Test
    fun aDecimalTermIsTakenInWholeYears() {
        val b = Robolectric.buildActivity(MortgageLoanActivity::class.java).setup().get().binding!!
        val inputs = listOf(b.housePrice, b.downPayment, b.downPaymentPercent, b.term,
            b.interestRate, b.propertyTax, b.pmi, b.homeInsurance, b.hoaFees)
        listOf("250000", "50000", "20", "15.5", "6", "200", "50", "100", "30").forEachIndexed { i, v -> type(inputs[i], v) }
        // The typed "15.5" is shown as "15".
        assertEquals("15", b.term.text)
        click(b.btnNext)

        val plan = follow(MortgageLoanPlanActivity::class.java).binding!!
        // 250000 − 50000 = 200000 at 6/12/100 = 0.005 a month for 15·12 = 180 months gives about
        // 1687.71.
        assertEquals(money(payment(200000.0, 0.005, 180)), text(plan.tvPrincipal))
    }
}
