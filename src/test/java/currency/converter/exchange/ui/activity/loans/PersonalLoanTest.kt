/*
 * Robolectric test of the personal loan flow for two loans, one with its term in months and one
 * with its term picked in years. For each loan it fills the form, follows Next to the result
 * screen, and checks the monthly payment, total interest, total payment and amount against the
 * annuity formula. It then opens the detail screen and checks that the amortization list has one
 * row per month. It also checks the first row's payment and interest, and that the last row's
 * balance is zero. The private row helper lays the list out and reads a row's five text cells in
 * order.
 */
package currency.converter.exchange.ui.activity.loans

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import currency.converter.exchange.R
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.click
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.follow
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.money
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.payment
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.text
import currency.converter.exchange.ui.activity.personal.PersonalDetailActivity
import currency.converter.exchange.ui.activity.personal.PersonalLoanActivity
import currency.converter.exchange.ui.activity.personal.PersonalResultActivity
import currency.converter.exchange.utils.CurrencyFormatter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Personal loan: the form, Next, the result figures and the amortization rows of the detail screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalLoanTest {

    @Before
    fun setUp() = LoanTestSupport.freshPreferences()

    @Test
    fun twoLoansGiveTheAnnuityFiguresAndTheDetailListsEveryMonth() {
        // 12000 at 12% for 24 months; 5000 at 7.5% for 3 years, picked in the term's unit pop-up.
        for ((amount, rate, years) in listOf(Triple(12000.0, 12.0, 0), Triple(5000.0, 7.5, 3))) {
            // The second loan's 3 years become 36 months; fillLoan types the years when they are
            // nonzero and the months otherwise.
            val term = if (years == 0) 24 else years * 12
            val form = Robolectric.buildActivity(PersonalLoanActivity::class.java).setup().get()
            val binding = form.binding!!
            LoanTestSupport.fillLoan(binding.loanAmountInput, binding.interestRateInput, binding.loanTermInput, amount, rate, term, years)
            // After years are picked, the term's unit box shows the string resource for years.
            if (years != 0) assertEquals(form.getString(R.string.years), binding.loanTermInput.actionUnit)
            click(binding.btnNext)

            val result = follow(PersonalResultActivity::class.java)
            // The yearly percent becomes a monthly fraction: 12 → 0.01. The first loan then pays
            // about 564.88 a month, about 13557 in total and about 1557 in interest.
            val monthly = payment(amount, rate / 12 / 100, term)
            val r = result.binding!!
            assertEquals(money(monthly), text(r.tvMonthlyPay))
            assertEquals(money(monthly * term - amount), text(r.tvTotalInterest))
            assertEquals(money(monthly * term), text(r.tvTotalPayment))
            assertEquals(money(amount), text(r.tvLoanAmount))

            click(r.btnDetail)
            val detail = follow(PersonalDetailActivity::class.java)
            val list = detail.binding!!.recycleDetail
            assertEquals(term, list.adapter!!.itemCount)
            // First row: the interest is a month's rate on the whole amount.
            val first = row(list, 0)
            assertEquals("1", first[0])
            // The detail cells use this four-argument CurrencyFormatter call rather than money(),
            // so the expected strings are built the same way.
            assertEquals(CurrencyFormatter.format(monthly, "USD", false, 2), first[1])
            // The first month's interest on the first loan is 12000 × 12 / 12 / 100 = 120.
            assertEquals(CurrencyFormatter.format(amount * rate / 12 / 100, "USD", false, 2), first[2])
            // The last row pays the loan off.
            list.scrollToPosition(term - 1)
            LoanTestSupport.idle()
            // Index 4 is the balance cell, which reads as a formatted zero after the final
            // payment.
            assertEquals(CurrencyFormatter.format(0.0, "USD", false, 2), row(list, term - 1)[4])
            assertEquals(money(monthly * term), text(detail.binding!!.tvTotalPayment))
        }
    }

    /**
     * The unspecified measure, then a 1080 × 20000 layout, gives many rows a bound holder; the !!
     * below throws if the requested row has none.
     */
    private fun row(list: RecyclerView, position: Int): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        val holder = list.findViewHolderForAdapterPosition(position)!!
        return listOf(R.id.tv_index, R.id.tv_payment, R.id.tv_interest, R.id.tv_principal, R.id.tv_balance)
            .map { holder.itemView.findViewById<android.widget.TextView>(it).text.toString() }
    }
}
