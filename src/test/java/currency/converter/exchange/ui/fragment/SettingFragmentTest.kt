package currency.converter.exchange.ui.fragment

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import currency.converter.exchange.R
import currency.converter.exchange.ui.activity.FeedbackActivity
import currency.converter.exchange.ui.dialog.RateDialog
import org.junit.Assert.assertEquals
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

// J25-J28: the Settings tab's rows, as a new user taps them (J26's mail itself: FeedbackActivityTest).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingFragmentTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AppPreferences.preferences = app.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
    }

    private fun openSettings(): SettingHostActivity =
        Robolectric.buildActivity(SettingHostActivity::class.java).setup().get()

    /** Taps a row the way a user does: the safe-click guard lets a tap through 500 ms after the last. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(host: SettingHostActivity, id: Int): View = host.requireViewById(id)

    private fun rate(host: SettingHostActivity, stars: Int) {
        tap(row(host, R.id.btnRate))
        val dialog = host.supportFragmentManager.findFragmentByTag("RateDialog") as RateDialog
        val binding = dialog.binding
        tap(listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)[stars - 1])
        tap(binding.rateButton)
    }

    @Test
    fun rateWithThreeStarsOpensFeedbackAndWithFiveTheStorePage() {
        val host = openSettings()
        rate(host, 3)
        assertEquals(FeedbackActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        rate(host, 5)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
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
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.getString(R.string.store_page_url, app.packageName)))
    }

    @Test
    fun policyOpensThePolicyPage() {
        tap(row(openSettings(), R.id.btnPolicy))
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(app.getString(R.string.privacy_policy_url), page.dataString)
    }
}
