/*
 * Robolectric tests of the Settings tab in Home. Each test opens Home through the HomeScreens
 * rule, taps the Settings tab, taps one row and checks the intent the app started. Rate drives the
 * rate dialog's stars and button, and share, policy and feedback check their chooser, view or
 * activity intents. The language test goes through LanguageActivity and checks that Home restarts
 * with a cleared task and the Spanish choice saved. It then reopens Settings from that intent and
 * reads the row label in Spanish. Every tap goes through tap, which first waits out the click
 * guard, so taps stay in order.
 */
package currency.converter.exchange.ui.fragment

import android.app.Application
import android.content.Intent
import android.os.LocaleList
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import currency.converter.exchange.HomeScreens
import currency.converter.exchange.R
import currency.converter.exchange.ui.activity.FeedbackActivity
import currency.converter.exchange.ui.activity.HomeActivity
import currency.converter.exchange.ui.activity.LanguageActivity
import currency.converter.exchange.ui.dialog.RateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences
import java.time.Duration
import java.util.Locale

// J25-J28: the Settings tab's rows in Home, as a new user taps them (J26's mail itself: FeedbackActivityTest).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingFragmentTest {

    /**
     * Started intents are read from this application's shadow, where nextStartedActivity consumes
     * one intent per call.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val homes = HomeScreens()

    @Before
    fun setUp() = homes.newUser()

    @After
    fun tearDown() {
        // Restores the default locale list to US after each test, so a language chosen in one test
        // does not carry into the next.
        LocaleList.setDefault(LocaleList(Locale.US))
    }

    /**
     * A null intent opens Home as usual; the language test passes the restart intent instead.
     */
    private fun home(intent: Intent? = null): HomeActivity = homes.open(intent).get()

    /** Opens Home, taps the Settings tab and returns the SettingFragment Home hosts. */
    private fun openSettings(intent: Intent? = null): SettingFragment {
        val home = home(intent)
        tap(home.binding!!.tabSetting)
        // first throws if Home never attached a SettingFragment.
        return home.supportFragmentManager.fragments.first { it is SettingFragment } as SettingFragment
    }

    /** Taps a row the way a user does: the safe-click guard lets a tap through 500 ms after the last. */
    private fun tap(view: View) {
        // Advancing 600 ms gets past the 500 ms window of the click guard before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        // Idling runs what the click posted, such as starting an activity or showing the dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * requireViewById throws if the fragment's view has no such row.
     */
    private fun row(host: SettingFragment, id: Int): View = host.requireView().requireViewById(id)

    private fun rate(host: SettingFragment, stars: Int) {
        tap(row(host, R.id.btnRate))
        // The dialog is found by its tag; the cast fails if no RateDialog is showing.
        val dialog = host.requireActivity().supportFragmentManager.findFragmentByTag("RateDialog") as RateDialog
        val binding = dialog.binding
        // Stars are numbered from 1, so 3 taps star3 and 5 taps star5.
        tap(listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)[stars - 1])
        tap(binding.rateButton)
    }

    @Test
    fun rateWithThreeStarsOpensFeedbackAndWithFiveTheStorePage() {
        val host = openSettings()
        rate(host, 3)
        assertEquals(FeedbackActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Rates again on the same fragment; the first rating's intent was already consumed, so the
        // next intent belongs to this one.
        rate(host, 5)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The expected address is the store page string formatted with the app's package name.
        assertEquals(app.getString(R.string.store_page_url, app.packageName), store.dataString)
    }

    @Test
    fun theFeedbackRowOpensTheFeedbackForm() {
        tap(row(openSettings(), R.id.btnFeedback))
        assertEquals(FeedbackActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun shareSendsTheStorePage() {
        tap(row(openSettings(), R.id.btnShare))
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated, and the annotation silences only that
        // warning.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Checked with contains, so the shared text may hold more around the store page address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.getString(R.string.store_page_url, app.packageName)))
    }

    @Test
    fun policyOpensThePolicyPage() {
        tap(row(openSettings(), R.id.btnPolicy))
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(app.getString(R.string.privacy_policy_url), page.dataString)
    }

    @Test
    fun languageChosenFromSettingsRestartsHomeInThatLanguage() {
        tap(row(openSettings(), R.id.btnLang))
        val toLanguage = shadowOf(app).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, toLanguage.component!!.className)
        // The boolean extra "from" is set when the language screen is opened from Settings.
        assertTrue(toLanguage.getBooleanExtra("from", false))

        val language = Robolectric.buildActivity(LanguageActivity::class.java, toLanguage).setup().get()
        val list = language.binding!!.recyclerView
        shadowOf(Looper.getMainLooper()).idle()
        // Exact 1080 × 1920 measure specs and layout give the first rows bound holders, so
        // position 2 can be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Row 2 is Spanish.
        tap(list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.btn_select_lang))
        tap(language.binding!!.icon) // apply

        val toHome = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK must be set on the Home intent, so Home starts a new task in
        // the chosen language.
        assertTrue(toHome.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("es", AppPreferences.getLanguage())

        // Opens Home with the restart intent, as the app would after the language change.
        val settings = openSettings(toHome)
        // The language row's label, from values-es.
        assertEquals("Idioma", ((row(settings, R.id.btnLang) as ViewGroup).getChildAt(0) as TextView).text.toString())
    }
}
