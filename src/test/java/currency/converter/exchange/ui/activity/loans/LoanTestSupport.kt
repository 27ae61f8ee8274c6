/*
 * Helpers that the loan tests share: they reset preferences, enter text, click and drain the main
 * looper, and follow the activity that a click started. follow reads the application's next
 * started intent, closes an interstitial AdActivity first when one comes up, then builds the
 * target activity with that intent. fillLoan and pickYears build on type, tapUnit and click.
 * payment and money compute the expected figures, so each assertion compares the screen with
 * separate arithmetic. freshPreferences must run before the forms are built, because it sets both
 * preference stores.
 */
package currency.converter.exchange.ui.activity.loans

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdActivity
import adprefs.AdPreferences
import currency.converter.exchange.R
import currency.converter.exchange.utils.CurrencyFormatter
import currency.converter.exchange.utils.InputView
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import java.time.Duration
import kotlin.math.pow

/** What the loan tests share: fresh preferences, typing, clicking, following the started screen. */
object LoanTestSupport {

    /**
     * Points both preference singletons at their named shared preferences, clears the app store
     * and saves the given code. commit writes synchronously, so the cleared state holds before any
     * screen reads it.
     */
    fun freshPreferences(code: String = "USD") {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppPreferences.preferences = context.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
        AdPreferences.preferences = context.getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE)
        AppPreferences.preferences.edit().clear().commit()
        AppPreferences.saveSelectedCode(code)
    }

    /** Types into the number box the way a user does. */
    fun type(input: InputView, text: String) {
        input.edtInput.requestFocus()
        input.edtInput.setText(text)
    }

    fun click(view: View) {
        // performClick runs the listener at once; idle then runs whatever the listener posted to
        // the main looper.
        view.performClick()
        idle()
    }

    /** Lets the interstitial attempt, its coroutines and the posted callbacks run. */
    fun idle() {
        // Advances the paused main looper's clock by five seconds, running every task due in that
        // window, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /** The activity the last click started, built and shown as the user would see it. */
    fun <A : Activity> follow(type: Class<A>): A {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // nextStartedActivity removes the intent it returns, so each call consumes one started
        // screen, and a later call gives the next one or null.
        var started: Intent? = shadowOf(app).nextStartedActivity
        if (started?.component?.className == AdActivity::class.java.name) {
            // The interstitial shows first: the user closes it and the next screen opens.
            val ad = Robolectric.buildActivity(AdActivity::class.java, started).setup()
            ad.get().finish()
            ad.pause().stop().destroy()
            idle()
            started = shadowOf(app).nextStartedActivity
        }
        assertNotNull("no screen was started", started)
        // Comparing class names makes a wrong screen fail with both names in the message.
        org.junit.Assert.assertEquals(type.name, started!!.component!!.className)
        // The activity is built from the started intent, so it receives the extras the previous
        // screen put in.
        val activity = Robolectric.buildActivity(type, started).setup().get()
        idle()
        return activity
    }

    /**
     * Fills a loan form: the amount, the yearly rate, then the term, typed in months, or in years
     * (when years > 0) picked first in the term's unit pop-up.
     */
    fun fillLoan(loanAmountInput: InputView, interestRateInput: InputView, loanTermInput: InputView, amount: Double, rate: Double, months: Int, years: Int) {
        // The amount loses any fraction, so 12000.0 is typed as "12000"; the rate keeps its
        // decimal, so 7.5 stays "7.5".
        type(loanAmountInput, amount.toLong().toString())
        type(interestRateInput, rate.toString())
        if (years == 0) {
            type(loanTermInput, months.toString())
        } else {
            pickYears(loanTermInput)
            type(loanTermInput, years.toString())
        }
    }

    /** Taps the unit box of a term input and picks years in the pop-up that opens under it. */
    fun pickYears(term: InputView) {
        tapUnit(term)
        val popup = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow
        click(popup.contentView.findViewById<View>(R.id.btn_years)!!)
    }

    /**
     * A tap on the unit box: InputView hands it to its listener's attachTo (the box's own click
     * wiring is InputView's shared click handler, ViewClickHandler's default branch).
     */
    fun tapUnit(input: InputView) {
        // Calls the listener's attachTo directly with the unit view, then idles so the pop-up it
        // shows is posted and visible.
        input.inputListener.attachTo(input.viewActionUnit)
        idle()
    }

    /**
     * Also consumes one started intent when one is queued.
     */
    fun nothingStarted(): Boolean =
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity == null

    /** The annuity payment per period: P·r·(1+r)^n / ((1+r)^n − 1). */
    fun payment(amount: Double, ratePerPeriod: Double, periods: Int): Double =
        amount * ratePerPeriod * (1 + ratePerPeriod).pow(periods) / ((1 + ratePerPeriod).pow(periods) - 1)

    /**
     * Uses the app's own CurrencyFormatter, so the expected strings follow the same formatting as
     * the screens.
     */
    fun money(value: Double, code: String = "USD"): String = CurrencyFormatter.format(value, code)

    fun text(view: TextView): String = view.text.toString()

    /**
     * An input counts as showing an error only while its tvError view is VISIBLE.
     */
    fun errorShown(input: InputView): Boolean = input.tvError.visibility == View.VISIBLE
}
