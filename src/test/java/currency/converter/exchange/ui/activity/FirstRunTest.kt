/*
 * Walks a first launch screen by screen. LanguageActivity saves a language code and restarts into
 * OnboardActivity in a cleared task. The onboarding pages run to Start, which opens
 * CurrencyUnitActivity, and picking a base currency there saves it and opens HomeActivity.
 * Robolectric only records starts, so each screen is built by hand from the intent the previous
 * one started. Preferences are wiped before every test so that no language or currency carries
 * over, and tearDown puts the default locale list back to US.
 */
package currency.converter.exchange.ui.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.LocaleList
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import currency.converter.exchange.HomeScreens
import currency.converter.exchange.R
import currency.converter.exchange.ui.activity.onboard.OnboardActivity
import currency.converter.exchange.ui.activity.pixed.FixedDepositActivity
import currency.converter.exchange.ui.activity.pixed.FixedDepositResultActivity
import currency.converter.exchange.utils.InputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences
import java.time.Duration
import java.util.Locale
import currency.converter.exchange.data.CurrencyCatalog

/**
 * A new user's way to Home: the language (saved and applied: the onboarding, Home, a calculator and
 * its result show in it), the four onboarding pages, the base currency (saved with its default
 * target).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirstRunTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val homes = HomeScreens()

    @Before
    fun setUp() {
        AppPreferences.preferences = app.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
        // commit is synchronous, so the wipe is written before the first activity is built;
        // without it a language or base from an earlier test would still be set.
        AppPreferences.preferences.edit().clear().commit()
        adprefs.AdPreferences.preferences = app.getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        // The default locale list is process-wide, so it is reset here and later tests start from
        // US English.
        LocaleList.setDefault(LocaleList(Locale.US))
    }

    /** Lets the main looper run (and the 500 ms click debounce pass). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Removes the oldest recorded start; the checks that expect no start use
     * peekNextStartedActivity instead, so the queue is left as it is.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /**
     * A RecyclerView binds holders only during a layout pass, which nothing runs here. Measuring
     * at exactly 1080 by 1920 and laying out gives view holders to the rows that fit, and the !!
     * fails the test for a position that does not fit.
     */
    private fun row(list: RecyclerView, position: Int): View {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The string as the resources of that language hold it. */
    private fun string(language: String, id: Int): String {
        // Copying the current configuration and changing only the locale keeps every other
        // qualifier, so the string comes from the same resource set except for the language.
        val config = Configuration(app.resources.configuration).apply { setLocale(Locale(language)) }
        return app.createConfigurationContext(config).getString(id)
    }

    /** Every text the view shows. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Picks the language of that row and applies it; returns the onboarding it opens, in a new task. */
    private fun pick(position: Int, code: String): View {
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Taps the row's select button, then the apply icon; apply only acts after a pick, as the
        // first test shows.
        row(language.binding!!.recyclerView, position).findViewById<View>(R.id.btn_select_lang).performClick()
        language.binding!!.icon.performClick()
        assertEquals(code, AppPreferences.getLanguage())
        val intent = nextStarted()
        assertEquals(OnboardActivity::class.java.name, intent.component!!.className)
        // CLEAR_TASK makes the onboarding replace the whole stack rather than sit on top of the
        // language screen.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(language.isFinishing)
        // The onboarding is built from that very intent and idled, so its pages are laid out
        // before their texts are read.
        return Robolectric.buildActivity(OnboardActivity::class.java, intent).setup().get().window.decorView.also { idle() }
    }

    @Test
    fun eachOfferedLanguageIsSavedAndTheOnboardingShowsInIt() {
        // Nothing chosen yet: apply stays on the screen.
        Robolectric.buildActivity(LanguageActivity::class.java).setup().get().binding!!.icon.performClick()
        // peek, not next, so the queue is left untouched for the picks that follow.
        assertNull(shadowOf(app).peekNextStartedActivity())

        // Each pair is a row position and the code that row saves: rows 1, 2 and 4 give hi, es and
        // pt. Row 3, th, has its own test, and row 0, en, is checked last.
        for ((position, code) in listOf(1 to "hi", 2 to "es", 4 to "pt")) {
            // Guards the check below: if a translation matched the English title, finding it on
            // screen would prove nothing.
            assertNotEquals(code, string("en", R.string.onboard_title_1), string(code, R.string.onboard_title_1))
            assertTrue(code, texts(pick(position, code)).contains(string(code, R.string.onboard_title_1)))
        }
        // Picking English last checks that the onboarding switches back from another language.
        assertTrue(texts(pick(0, "en")).contains("Convert currencies"))
    }

    @Test
    fun thaiShowsOnboardingHomeAndAFixedDepositWithItsResultInThai() {
        homes.newUser()
        val thai = { id: Int -> string("th", id) }
        assertTrue(texts(pick(3, "th")).contains(thai(R.string.onboard_title_1)))

        // Each tab label and the fixed-deposit tile label must appear in Thai on Home, and each is
        // first checked to differ from English.
        val home = texts(homes.open().get().window.decorView.also { idle() })
        for (id in listOf(R.string.tab_home, R.string.tab_convert, R.string.tab_chart, R.string.tab_setting, R.string.home_fixed_deposit)) {
            assertNotEquals(string("en", id), thai(id))
            assertTrue(thai(id), home.contains(thai(id)))
        }

        val form = homes.openTool({ it.fixedDepositButton }, FixedDepositActivity::class.java).window.decorView
        assertTrue(texts(form).containsAll(listOf(thai(R.string.fixed_deposit_title), thai(R.string.years))))
        // 1000 at 6 for 2 years; the result screen is checked only for its Thai title and for the
        // tenure shown as "2 " plus the Thai word for years, not for any amount.
        form.requireViewById<InputView>(R.id.btnInvestmentAmount).edtInput.setText("1000")
        form.requireViewById<InputView>(R.id.btnInterestRate).edtInput.setText("6")
        form.requireViewById<InputView>(R.id.btnTenure).edtInput.setText("2")
        form.requireViewById<View>(R.id.btn_next).performClick()
        val next = nextStarted()
        assertEquals(FixedDepositResultActivity::class.java.name, next.component!!.className)
        val result = texts(Robolectric.buildActivity(FixedDepositResultActivity::class.java, next).setup().get().window.decorView.also { idle() })
        assertTrue(result.containsAll(listOf(thai(R.string.fixed_deposit_result_title), "2 " + thai(R.string.years))))
    }

    @Test
    fun onboardingPagesThroughToStartAndOpensCurrencyUnit() {
        // Built without an intent, so the pager starts on its first page with Next shown and Start
        // hidden.
        val onboard = Robolectric.buildActivity(OnboardActivity::class.java).setup().get()
        val binding = onboard.binding!!
        idle()
        assertEquals(View.VISIBLE, binding.btnNextOb.visibility)
        assertEquals(View.GONE, binding.btnStartOb.visibility)

        // Three taps from page 0 reach the last page, 3, where Next gives way to Start; the looper
        // is idled after each tap so the page change settles before the next tap.
        repeat(3) {
            binding.btnNextOb.performClick()
            idle()
        }
        assertEquals(3, binding.viewPager.currentItem)
        assertEquals(View.GONE, binding.btnNextOb.visibility)
        assertEquals(View.VISIBLE, binding.btnStartOb.visibility)

        binding.btnStartOb.performClick()
        val intent = nextStarted()
        assertEquals(CurrencyUnitActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun pickedBaseCurrencyIsSavedWithDefaultTargetAndOpensHome() {
        val unit = Robolectric.buildActivity(CurrencyUnitActivity::class.java).setup().get()
        val binding = unit.binding!!

        // No currency picked yet: apply does nothing.
        binding.image.performClick()
        // peek, so an unexpected start would show up without being taken from the queue.
        assertNull(shadowOf(app).peekNextStartedActivity())

        // The adapter's list is loosely typed, hence the cast; the index of JPY in it is also its
        // adapter position, so the row found is the JPY row.
        val jpy = unit.adapterCurrency.currencies.indexOfFirst { (it as currency.converter.exchange.model.CurrencyItem).code == "JPY" }
        row(binding.recyclerView, jpy).findViewById<View>(R.id.btn_select_lang).performClick()
        binding.image.performClick()

        assertEquals("JPY", AppPreferences.getBaseCurrency())
        // A base other than USD gets USD as the default target, also added to the converter list.
        assertEquals("USD", AppPreferences.getTargetCurrency())
        assertTrue(CurrencyCatalog.savedCurrencies().any { it.code == "USD" })
        val intent = nextStarted()
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
