/*
 * JUnit rule, used with @get:Rule. newUser resets both preference files, points ApiClient at
 * RatesServer and switches the others interstitial pool off. open and openTool then build Home and
 * record its controller, and after() destroys every recorded Home that is not destroyed yet.
 */
package currency.converter.exchange

import adprefs.AdPreferences
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.stubserver.RatesServer
import currency.converter.exchange.ui.activity.HomeActivity
import currency.converter.exchange.ui.fragment.MainFragment
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import prefs.AppPreferences
import ui.binding.ButtonGridBinding
import java.time.Duration

/**
 * Opens Home for a test (created, started, resumed) and closes every Home it opened once the test
 * ends (those the test has not closed itself): Home's tabs observe app-wide rate data, so a Home
 * left open would be fed by later tests.
 */
class HomeScreens : ExternalResource() {

    /**
     * Every Home built by open, in order. after() skips the ones the test already destroyed.
     */
    private val opened = mutableListOf<ActivityController<HomeActivity>>()

    /**
     * A new user's settings (base USD, target EUR), the stand-in rate server, and no interstitial
     * before a tool: a tile goes straight on.
     */
    fun newUser() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // The preference objects are bound to the files the app reads, and then cleared with a
        // synchronous commit, so values left by another test never show through.
        AppPreferences.preferences = app.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
        AppPreferences.preferences.edit().clear().commit()
        AdPreferences.preferences = app.getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE)
        AppPreferences.setBaseCurrency("USD")
        AppPreferences.setTargetCurrency("EUR")
        System.setProperty(ApiClient.BASE_URL_PROPERTY, RatesServer.start())
        // With the pool off, a tile starts its tool screen directly, which openTool relies on when
        // it reads the next started intent.
        AdUnits.interOthersPool.enabled = false
    }

    /**
     * setup runs create, start, resume and visible. The controller is recorded before it is
     * returned.
     */
    fun open(intent: Intent? = null): ActivityController<HomeActivity> =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().also { opened += it }

    /** The tools grid of Home's first tab. */
    fun tiles(home: HomeActivity): ButtonGridBinding {
        // first throws if no MainFragment is attached yet.
        val main = home.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment
        return main.binding as ButtonGridBinding
    }

    /** Opens Home, taps the tool tile that [tile] names and shows the screen it starts. */
    fun <A : Activity> openTool(tile: (ButtonGridBinding) -> View, type: Class<A>): A {
        val app: Application = ApplicationProvider.getApplicationContext()
        val home = open().get()
        // The idle lets Home attach its fragments before tiles reads them, and the second idle
        // lets the click post its startActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tile(tiles(home)).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(type.name, started.component!!.className)
        // The tool screen is built from the real intent. It is not added to opened, so after()
        // leaves it alone.
        return Robolectric.buildActivity(type, started).setup().get()
    }

    override fun after() {
        opened.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }
}
