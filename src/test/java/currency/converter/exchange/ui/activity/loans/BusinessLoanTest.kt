/*
 * Runs the business loan form twice, paid monthly and then yearly, and checks the plan screen's
 * four texts against an annuity payment from LoanTestSupport.payment. The frequency is picked in a
 * PopupWindow, found through the shadow application's latest popup. Next then starts the plan
 * activity, which follow builds.
 */
package currency.converter.exchange.ui.activity.loans

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import currency.converter.exchange.R
import currency.converter.exchange.ui.activity.business.BusinessLoanActivity
import currency.converter.exchange.ui.activity.business.BusinessLoanPlanActivity
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.click
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.follow
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.payment
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.text
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.type
import currency.converter.exchange.utils.CurrencyFormatter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Business loan: monthly or yearly payments picked in the frequency pop-up, then the plan. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusinessLoanTest {

    @Before
    fun setUp() = LoanTestSupport.freshPreferences()

    @Test
    fun monthlyAndYearlyPlans() {
        // 100000 at 9% over 5 years, paid monthly (60 payments) then yearly (5 payments).
        for (yearly in listOf(false, true)) {
            // A new form each round, so the monthly pass leaves nothing behind for the yearly one.
            val form = Robolectric.buildActivity(BusinessLoanActivity::class.java).setup().get()
            val binding = form.binding!!
            type(binding.loanAmountInput, "100000")
            type(binding.interestRateInput, "9")
            type(binding.loanTenureInput, "5")
            click(binding.bgPaymentFrequency)
            val popup = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow
            // The pop-up's months and years buttons pick the frequency, and the form's label then
            // reads monthly or yearly.
            click(popup.contentView.findViewById<View>(if (yearly) R.id.btn_years else R.id.btn_months)!!)
            assertEquals(form.getString(if (yearly) R.string.yearly else R.string.monthly), text(binding.tvPaymentFrequency))
            click(binding.btnNext)

            val plan = follow(BusinessLoanPlanActivity::class.java).binding!!
            // Yearly means 5 periods at 9% each; monthly means 60 periods at 0.75% each, that is
            // 0.09 / 12.
            val each = if (yearly) payment(100000.0, 0.09, 5) else payment(100000.0, 0.09 / 12, 60)
            val periods = if (yearly) 5 else 60
            assertEquals(form.getString(if (yearly) R.string.yearly_pay_back else R.string.monthly_pay_back), text(plan.detailText))
            assertEquals(CurrencyFormatter.format(each, "USD", decimals = 2), text(plan.actionText))
            // Interest is the total paid less the principal; monthly, that is each payment times
            // 60 minus 100000. All amounts are formatted in USD with 2 decimals.
            assertEquals(CurrencyFormatter.format(each * periods - 100000.0, "USD", decimals = 2), text(plan.noteText))
            assertEquals(CurrencyFormatter.format(each * periods, "USD", decimals = 2), text(plan.extraText))
        }
    }
}
