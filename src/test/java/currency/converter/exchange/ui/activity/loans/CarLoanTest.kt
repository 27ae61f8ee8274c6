/*
 * Fills the car loan form for two loans, one with its term in months and one in years, and checks
 * the plan screen against the monthly annuity payment. fillLoan is given the amount, the rate and
 * both term values, and Next then starts the plan that follow builds.
 */
package currency.converter.exchange.ui.activity.loans

import android.app.Application
import currency.converter.exchange.ui.activity.car.CarLoanActivity
import currency.converter.exchange.ui.activity.car.CarLoanPlanActivity
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.click
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.follow
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.payment
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.text
import currency.converter.exchange.utils.CurrencyFormatter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Car loan: the form's Next opens the plan with the rate and the term each in its place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarLoanTest {

    @Before
    fun setUp() = LoanTestSupport.freshPreferences()

    @Test
    fun twoLoansGiveTheAnnuityPlan() {
        // 25000 at 6% for 48 months; 18000 at 4.5% for 5 years.
        for ((amount, rate, years) in listOf(Triple(25000.0, 6.0, 0), Triple(18000.0, 4.5, 5))) {
            // A years value of 0 marks a term given in months, here 48; otherwise years become
            // months, so 5 years gives 60.
            val term = if (years == 0) 48 else years * 12
            val form = Robolectric.buildActivity(CarLoanActivity::class.java).setup().get()
            val binding = form.binding!!
            LoanTestSupport.fillLoan(binding.loanAmountInput, binding.interestRateInput, binding.loanTermInput, amount, rate, term, years)
            click(binding.btnNext)

            val plan = follow(CarLoanPlanActivity::class.java).binding!!
            // The yearly percentage becomes a monthly fraction: 6 / 12 / 100 = 0.005.
            val monthly = payment(amount, rate / 12 / 100, term)
            // The caption is the Double as Kotlin prints it, so 6.0 shows as "6.0%" and 4.5 as
            // "4.5%".
            assertEquals("$rate%", text(plan.captionText))
            assertEquals(CurrencyFormatter.format(monthly, "USD", decimals = 2), text(plan.actionText))
            // tv_interest and tv_total_pay_back.
            assertEquals(CurrencyFormatter.format(monthly * term - amount, "USD", decimals = 2), text(plan.titleText))
            assertEquals(CurrencyFormatter.format(monthly * term, "USD", decimals = 2), text(plan.noteText))
        }
    }
}
