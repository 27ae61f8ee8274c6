package currency.converter.exchange.ui.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.LocaleList
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import currency.converter.exchange.R
import currency.converter.exchange.ui.activity.onboard.OnboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences
import java.time.Duration
import java.util.Locale

/**
 * A new user's way to Home: the language (saved and applied), the four onboarding pages, the base
 * currency (saved with its default target).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirstRunTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AppPreferences.preferences = app.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
        AppPreferences.preferences.edit().clear().commit()
        adprefs.AdPreferences.preferences = app.getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        LocaleList.setDefault(LocaleList(Locale.US))
    }

    /** Lets the main looper run (and the 500 ms click debounce pass). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    private fun row(list: RecyclerView, position: Int): View {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun chosenLanguageIsSavedAppliedAndLeadsToOnboarding() {
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val binding = language.binding!!

        // Nothing chosen yet: apply stays on the screen.
        binding.icon.performClick()
        assertNull(shadowOf(app).peekNextStartedActivity())

        // Row 2 is Spanish.
        row(binding.recyclerView, 2).findViewById<View>(R.id.btn_select_lang).performClick()
        binding.icon.performClick()

        assertEquals("es", AppPreferences.getLanguage())
        val intent = nextStarted()
        assertEquals(OnboardActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(language.isFinishing)

        val onboard = Robolectric.buildActivity(OnboardActivity::class.java, intent).setup().get()
        assertEquals("es", onboard.resources.configuration.locales[0].language)
    }

    @Test
    fun onboardingPagesThroughToStartAndOpensCurrencyUnit() {
        val onboard = Robolectric.buildActivity(OnboardActivity::class.java).setup().get()
        val binding = onboard.binding!!
        idle()
        assertEquals(View.VISIBLE, binding.btnNextOb.visibility)
        assertEquals(View.GONE, binding.btnStartOb.visibility)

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
        assertNull(shadowOf(app).peekNextStartedActivity())

        val jpy = unit.adapterCurrency.currencies.indexOfFirst { (it as currency.converter.exchange.model.CurrencyItem).code == "JPY" }
        row(binding.recyclerView, jpy).findViewById<View>(R.id.btn_select_lang).performClick()
        binding.image.performClick()

        assertEquals("JPY", AppPreferences.getBaseCurrency())
        // A base other than USD gets USD as the default target, also added to the converter list.
        assertEquals("USD", AppPreferences.getTargetCurrency())
        assertTrue(okhttp3.k_2.o().any { it.code == "USD" })
        val intent = nextStarted()
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
