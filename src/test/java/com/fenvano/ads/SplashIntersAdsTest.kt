/*
 * Runs the splash interstitial flow under Robolectric against a bare ComponentActivity. Each test
 * builds a fresh IntersAdPool and launches the load, show and timeout steps as three coroutines on
 * the activity's lifecycleScope. It then advances the main looper and checks what the recording
 * listener saw and whether an ad activity was started. A test may change AdState's timings before
 * startSplashAd to decide which step finishes first.
 */
package com.fenvano.ads

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.fenvano.ads.utils.NetworkUtils
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import adpools.AdListenerBase
import adpools.IntersAdPool
import adpools.InterstitialAdUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import splashad.AdState
import java.time.Duration

/**
 * The splash interstitial runs its steps as the splash screen does (load, show when Ready,
 * timeout) and its listener always reaches the point where the splash goes on: after the ad was
 * shown and closed, when the pool is switched off, and when the ad takes too long.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashIntersAdsTest {

    /** Goes on like the splash's listener: on dismissal and on any failure. */
    private class SplashListener : AdListenerBase() {
        /**
         * Kept in arrival order; tests compare the whole list, so any extra or repeated callback
         * fails them.
         */
        val events = mutableListOf<String>()

        override fun onAdShowed(adUnitId: String) {
            events += "showed"
        }

        override fun onAdDismissed(adUnitId: String) {
            events += "continue:dismissed"
        }

        override fun onAdFailedToShow(adUnitId: String, error: AdError) {
            super.onAdFailedToShow(adUnitId, error)
            events += "continue:failedToShow"
        }

        override fun onAdFailedToLoad(adUnitId: String, error: AdError) {
            super.onAdFailedToLoad(adUnitId, error)
            events += "continue:failedToLoad"
        }

        override fun onComplete(adUnitId: String) {
            events += "complete"
        }

        /**
         * Counts every go-on callback whatever its cause, so a test can require exactly one.
         */
        val continuations get() = events.count { it.startsWith("continue") }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val listener = SplashListener()
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        NetworkUtils.context = app
        // Set before every test because slowAdContinuesAtTimeout changes two of these; the 23 s
        // closedDelayMs is what the 60 s idle in shownAdContinuesOnceClosed covers.
        AdState.loadTimeoutMs = 25_000L
        AdState.showDelayMs = 100L
        AdState.closedDelayMs = 23_000L
        // setup() takes the activity through create, start and resume, so the whenCreated waits
        // inside the steps can go on.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    private fun startSplashAd(enabled: Boolean) {
        AdState.interstitialAd = IntersAdPool(
            arrayOf(InterstitialAdUnit("ca-app-pub-0000000000000000/0000000000", "ads_splash")),
            "ads_splash_inters", enabled, 0L, true,
        )
        assertTrue(runBlocking { SplashIntersAds.isNetworkAvailable() })
        AdState.safeForOtherInters = false
        activity.lifecycleScope.launch { SplashIntersAds.loadAd(app, listener) }
        AdState.showJob = activity.lifecycleScope.launch { SplashIntersAds.showAd(activity, listener, app) }
        AdState.timeoutJob = activity.lifecycleScope.launch { SplashIntersAds.awaitTimeout(activity, listener) }
    }

    /**
     * Moves the paused main looper's clock forward, running tasks that fall due, without real time
     * passing.
     */
    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /**
     * The steps wait inside whenCreated, whose delays run on real time, so this lets real time
     * pass while running the main looper, until done holds (at most 5 s).
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun shownAdContinuesOnceClosed() {
        startSplashAd(enabled = true)
        var adIntent: Intent? = null
        runUntil {
            // nextStartedActivity removes the intent it returns, so it is kept in adIntent rather
            // than read again.
            adIntent = shadowOf(activity).nextStartedActivity
            adIntent != null
        }

        assertEquals(AdActivity::class.java.name, adIntent?.component?.className)
        // Nothing launches the ad activity under Robolectric, so it is built from the captured
        // intent and finished here in place of the user closing the ad.
        val adScreen = Robolectric.buildActivity(AdActivity::class.java, adIntent).setup()
        adScreen.get().finish()
        adScreen.pause().stop().destroy()
        idle(Duration.ofSeconds(60))

        assertEquals(listOf("showed", "continue:dismissed"), listener.events)
        assertTrue(AdState.safeForOtherInters)
    }

    @Test
    fun disabledPoolContinuesAtOnce() {
        startSplashAd(enabled = false)
        idle(Duration.ofSeconds(1))

        assertEquals(1, listener.continuations)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun slowAdContinuesAtTimeout() {
        // A 60 s show wait against a 300 ms load timeout makes the timeout the first step to
        // finish.
        AdState.showDelayMs = 60_000L
        AdState.loadTimeoutMs = 300L
        startSplashAd(enabled = true)
        // The timeout's wait runs on real time, so the test first waits for any event with
        // runUntil, then idles the looper so the rest is delivered.
        runUntil { listener.events.isNotEmpty() }
        idle(Duration.ofSeconds(1))

        assertEquals(listOf("continue:failedToLoad", "complete"), listener.events)
        assertNull(shadowOf(activity).nextStartedActivity)
        // The loading dialog shown for the Ready ad goes with the cancelled wait.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
