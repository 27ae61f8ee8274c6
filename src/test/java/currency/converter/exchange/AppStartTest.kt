/*
 * Drives the app's launch under Robolectric. Each test points ApiClient at RatesServer through a
 * system property and runs SplashActivity with startSplash until the splash starts its next
 * screen, then checks what followed. startSplash alternates short real sleeps with steps of the
 * paused main looper, so work that finishes on other threads and work posted with delays both get
 * through, and it closes any AdActivity it meets as a user would. The history test counts
 * /histories requests around two launches. The ad tests reset shared ad state first, because pools
 * and flags outlive each test in the one process.
 */
package currency.converter.exchange

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import com.google.android.gms.ads.AdActivity
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.stubserver.RatesServer
import currency.converter.exchange.tools.LaunchRunner
import currency.converter.exchange.ui.activity.LanguageActivity
import currency.converter.exchange.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resumead.ResumeAdManager
import prefs.AppPreferences
import splashad.AdState
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import currency.converter.exchange.data.CurrencyCatalog

// J01-J06: a fresh install starts through CurrencyApplication and the splash (consent, rates, daily
// history, ads) to the language screen; a second start the same day downloads no history.
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = ApplicationProvider.getApplicationContext<CurrencyApplication>()

    /**
     * Returns the first non-ad intent the splash starts. The loop stops when that intent appears
     * or after 20 s of wall time, whichever comes first, and the splash must be finishing by then.
     */
    private fun startSplash(): android.content.Intent {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        var next: android.content.Intent? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // The real sleep gives network and database threads time to deliver. idleFor moves
            // Robolectric's paused clock 500 ms ahead, so delayed posts on the main looper run
            // long before 20 real seconds pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // nextStartedActivity removes the intent from Robolectric's queue, so each start is
            // seen only once.
            next = shadowOf(app).nextStartedActivity
            // An interstitial starts AdActivity instead of the next screen. It is built, finished
            // and destroyed so the splash sees the ad close, and next is reset so the loop keeps
            // waiting.
            if (next?.component?.className == AdActivity::class.java.name) {
                // The splash interstitial: the user closes it.
                val ad = Robolectric.buildActivity(AdActivity::class.java, next).setup()
                ad.get().finish()
                ad.pause().stop().destroy()
                next = null
            }
        }
        assertTrue("the splash finishes", splash.isFinishing)
        controller.pause().stop().destroy() // as the system does with a finished screen
        return next!!
    }

    @Test
    fun freshStartReachesLanguageScreenAndStoresTheDailyHistoryOnce() {
        // RatesServer.start() returns the base URL that ApiClient reads from this property, so the
        // property must be set before the splash makes its first request.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, RatesServer.start())
        // The count is taken before the launch, so the later assertions compare differences and
        // hold whatever earlier tests downloaded.
        val downloads = RatesServer.hits("/histories")

        val next = startSplash()
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)

        // Once the history is stored, the test expects LAST_RATE_EXPIRED to hold today's local
        // date in dd/MM/yyyy form.
        val today = SimpleDateFormat("dd/MM/yyyy").format(Date())
        val deadline = System.currentTimeMillis() + 10_000
        // Storing the history can end after the splash has already left, so the test waits up to
        // 10 s for the stored date to become today.
        while (AppPreferences.preferences.getString(AppPreferences.LAST_RATE_EXPIRED.first, "") != today &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(today, AppPreferences.preferences.getString(AppPreferences.LAST_RATE_EXPIRED.first, ""))
        // currency_chart must hold at least one row after the download.
        val rows = CurrencyCatalog.getDatabase(app).query("SELECT COUNT(*) FROM currency_chart", null)
        rows.moveToFirst()
        assertTrue("history rows stored", rows.getInt(0) > 0)
        rows.close()
        // This launch made exactly one /histories request.
        assertEquals(downloads + 1, RatesServer.hits("/histories"))

        // A second launch on the same date finds today already stored and must not request
        // /histories again.
        startSplash()
        assertEquals("no second download the same day", downloads + 1, RatesServer.hits("/histories"))
    }

    /** Without the splash ad the splash goes on at once, and the other full-screen ads stay allowed. */
    @Test
    fun withTheSplashAdSwitchedOffTheResumeAdStillShows() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, RatesServer.start())
        // As in a new process: no splash ad, pool load or ad click left by another test.
        AdState.interstitialAd = null
        AdState.safeForOtherInters = true
        // The pool is emptied and re-enabled here, so its state does not depend on the order the
        // tests run in.
        AdUnits.interOthersPool.release()
        AdUnits.interOthersPool.enabled = true // as AdUnits reads the default flags (other tests switch it off)
        // Called directly, so the resume-ad manager has seen a process start before the splash
        // runs.
        ResumeAdManager.onStart(ProcessLifecycleOwner.get())
        // commit writes synchronously, so the flag is stored before the splash reads it.
        AppPreferences.preferences.edit().putBoolean(AppPreferences.showSplashAd.first, false).commit()
        val language = Robolectric.buildActivity(LanguageActivity::class.java, startSplash()).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Drains every start queued so far, so the assertion below sees only what the second
        // onStart starts.
        while (shadowOf(app).nextStartedActivity != null) { /* drop what the language screen started */ }

        ResumeAdManager.onStart(ProcessLifecycleOwner.get()) // the user comes back to the language screen
        shadowOf(Looper.getMainLooper()).idle()
        // The resume ad appears as a start of AdActivity.
        assertEquals(AdActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        language.pause().stop().destroy()
    }

    @Test
    fun comingBackToTheForegroundShowsTheResumeAd() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, RatesServer.start())
        AdUnits.interOthersPool.enabled = true // as AdUnits reads the default flags (other tests switch it off)
        LaunchRunner.startProviders(app, app.packageName) // as a device starts the process (ProcessLifecycleOwner)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, startSplash()).setup()
        // The splash preloaded the others interstitial; the splash ad's closed delay (23 s) passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        while (shadowOf(app).nextStartedActivity != null) { /* drop what the language screen started */ }

        // Stopping Home and then starting the same controller again plays a trip to the background
        // and back.
        language.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the process goes to the background
        // On the return to the foreground, an AdActivity start must be the next one queued.
        language.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AdActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
