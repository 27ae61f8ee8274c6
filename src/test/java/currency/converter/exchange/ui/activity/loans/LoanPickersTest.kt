/*
 * Robolectric tests that drive two loan forms through their pickers and check that the picked
 * values reach the next screen. The currency test opens the unit pop-up under the amount, lays out
 * its list so that rows exist, and taps the Euro row's select button. It then fills the form and
 * follows Next to the result screen. The date test confirms a start date in the date dialog and
 * checks the formatted label. It then follows Next to the plan and compares its detail text with
 * the start date plus the term in months. Both rely on LoanTestSupport for typing, clicking with
 * looper idling, and following started activities.
 */
package currency.converter.exchange.ui.activity.loans

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import currency.converter.exchange.R
import currency.converter.exchange.ui.activity.car.CarLoanActivity
import currency.converter.exchange.ui.activity.car.CarLoanPlanActivity
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.click
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.follow
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.text
import currency.converter.exchange.ui.activity.loans.LoanTestSupport.type
import currency.converter.exchange.ui.activity.personal.PersonalLoanActivity
import currency.converter.exchange.ui.activity.personal.PersonalResultActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import java.text.DateFormat
import java.util.Calendar

/** The currency picked under the amount and the start date picked in the dialog reach the result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoanPickersTest {

    /**
     * Clears the app preferences and saves USD as the selected code before each test, so a code
     * picked in one test cannot carry into the next.
     */
    @Before
    fun setUp() = LoanTestSupport.freshPreferences()

    @Test
    fun theCurrencyPickedUnderTheAmountIsTheLoansCurrency() {
        val form = Robolectric.buildActivity(PersonalLoanActivity::class.java).setup().get()
        val b = form.binding!!
        // tapUnit hands the unit box to the input's listener, which shows the currency pop-up; the
        // application shadow's latestPopupWindow then returns that pop-up.
        LoanTestSupport.tapUnit(b.loanAmountInput)
        val popup = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.rvCurrency)
        // Measuring and laying out the list with a tall height creates view holders for its rows;
        // without a layout pass, findViewHolderForAdapterPosition returns null and the !! below
        // throws.
        list.measure(0, 0)
        list.layout(0, 0, 600, 4000)
        // Finds the row by its displayed name rather than by a fixed position, so the test does
        // not depend on the list order; first throws if no row reads Euro.
        val euro = (0 until list.adapter!!.itemCount).first { position ->
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            row.findViewById<android.widget.TextView>(R.id.tv_name).text.toString() == "Euro"
        }
        click(list.findViewHolderForAdapterPosition(euro)!!.itemView.findViewById<android.view.View>(R.id.btn_select)!!)

        // The pick shows up twice: as the euro sign in the unit box and as EUR saved in
        // preferences.
        assertEquals("\u20ac", b.loanAmountInput.actionUnit)
        assertEquals("EUR", AppPreferences.selectedCode)
        type(b.loanAmountInput, "1000")
        type(b.interestRateInput, "10")
        type(b.loanTermInput, "12")
        click(b.btnNext)
        // The result's currency comes from the picked code, not from the USD saved in setUp.
        assertEquals("EUR", follow(PersonalResultActivity::class.java).currency.code)
    }

    @Test
    fun theStartDatePickedSetsThePayoffDate() {
        val form = Robolectric.buildActivity(CarLoanActivity::class.java).setup().get()
        val b = form.binding!!
        // The start date is March 10 one year ahead of the test clock.
        val start = Calendar.getInstance().apply { add(Calendar.YEAR, 1); set(Calendar.MONTH, Calendar.MARCH); set(Calendar.DAY_OF_MONTH, 10) }
        click(b.btnTime)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // The label is expected in the default locale's medium date format of the picked day.
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(start.time), text(b.tvTime))

        type(b.loanAmountInput, "10000")
        type(b.interestRateInput, "5")
        type(b.loanTermInput, "18")
        click(b.btnNext)
        // Cloning leaves start unchanged; a March 10 start plus 18 months gives September 10 of
        // the year after, which the plan's detail text must show.
        val payoff = (start.clone() as Calendar).apply { add(Calendar.MONTH, 18) }
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(payoff.time),
            text(follow(CarLoanPlanActivity::class.java).binding!!.detailText))
    }
}
