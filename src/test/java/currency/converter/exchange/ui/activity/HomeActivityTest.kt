/*
 * Drives HomeActivity through the HomeScreens rule, which sets up a new user before each test. The
 * tests work each part directly. They check tab clicks against the pager index and find the exit
 * dialog by its fragment tag. They run RunnableTask by hand against nextUpdateTime and check tile
 * clicks against the next recorded start. A stub rates server counts requests per path, and the
 * banner is found by walking the container's views. Time moves only through the main looper's
 * idleFor, so the ad pool's delay and the banner refresh happen exactly when a test lets them.
 */
package currency.converter.exchange.ui.activity

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.helpers.RunnableTask
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import currency.converter.exchange.HomeScreens
import currency.converter.exchange.ads.AdUnits
import adpools.AdHelper
import currency.converter.exchange.stubserver.RatesServer
import currency.converter.exchange.ui.activity.business.BusinessLoanActivity
import currency.converter.exchange.ui.activity.car.CarLoanActivity
import currency.converter.exchange.ui.activity.mortgage.MortgageLoanActivity
import currency.converter.exchange.ui.activity.personal.PersonalLoanActivity
import currency.converter.exchange.ui.activity.pixed.FixedDepositActivity
import currency.converter.exchange.ui.activity.recurring.RecurringDepositActivity
import currency.converter.exchange.ui.dialog.CameraPermissionExplainDialog
import currency.converter.exchange.ui.dialog.ExitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import ui.binding.ConvertBinding
import java.time.Duration
import java.util.Calendar

/**
 * Home: tabs, the exit question, the rate-refresh countdown, the tools grid and its camera gate,
 * the interstitial before a tool and the banner's auto refresh.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val homes = HomeScreens()

    @Before
    fun setUp() = homes.newUser()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Every test gets a new Home, idled so its fragments are attached before they are used.
     */
    private fun home(): HomeActivity = homes.open().get().also { idle() }

    @Test
    fun tabsShowTheirPagesAndBackAsksBeforeExit() {
        val home = home()
        val binding = home.binding!!
        // The tabs are tapped in the order Convert, Chart, Setting, Home, which are pager pages 1,
        // 2, 3 and 0; (index + 1) % 4 gives exactly that, wrapping the last one back to 0.
        for ((index, tab) in listOf(binding.tabConvert, binding.tabChart, binding.tabSetting, binding.tabHome).withIndex()) {
            tab.performClick()
            assertEquals((index + 1) % 4, binding.viewPager.currentItem)
        }

        // Back goes through the dispatcher so that Home's callback runs; idle lets the dialog
        // fragment commit before it is looked up by tag.
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = home.supportFragmentManager.findFragmentByTag("ExitDialog") as ExitDialog
        assertFalse(home.isFinishing)
        dialog.binding.value.performClick() // Yes
        // Only the dialog's Yes finishes Home; the back press alone left it running.
        assertTrue(home.isFinishing)
    }

    @Test
    fun countdownTickRefetchesRatesWhenTimeIsUp() {
        val home = home()
        // Counted before the ticks, so only a fetch set off in this test is measured.
        val before = RatesServer.hits("/latest")

        val timeShown = { (home.convertFragment!!.binding as ConvertBinding).tvTime.text.toString() }

        // Time left: the converter shows the whole seconds left, nothing is fetched.
        val next = Calendar.getInstance().apply { add(Calendar.MILLISECOND, 90_500) }
        home.nextUpdateTime = next
        // Run directly rather than posted, so exactly one tick happens, on the test thread.
        RunnableTask(home, 28).run()
        assertEquals("90", timeShown())
        // With time left, the tick leaves the same Calendar in place.
        assertEquals(next, home.nextUpdateTime)

        // Time is up: the latest rates are fetched again and the next refresh is one interval away.
        home.nextUpdateTime = Calendar.getInstance().apply { add(Calendar.SECOND, -1) }
        RunnableTask(home, 28).run()
        // After the refetch the countdown restarts at the full interval in seconds; an interval of
        // 5 minutes would show "300".
        assertEquals((AppPreferences.getUpdateIntervalMinutes() * 60).toString(), timeShown())
        val minutesAhead = (home.nextUpdateTime.timeInMillis - System.currentTimeMillis()) / 60_000.0
        // A tolerance of 0.1 minute, or 6 s, absorbs the time between the tick and this check.
        assertEquals(AppPreferences.getUpdateIntervalMinutes().toDouble(), minutesAhead, 0.1)
        val deadline = System.currentTimeMillis() + 10_000
        // The fetch is not finished when run() returns, so the test polls every 20 ms for up to 10
        // s until the server has seen one more /latest request.
        while (RatesServer.hits("/latest") == before && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Exactly one more hit, which also shows that the tick with time left fetched nothing.
        assertEquals(before + 1, RatesServer.hits("/latest"))
    }

    @Test
    fun everyToolTileOpensItsScreen() {
        // The camera is granted first, so the vision tile opens its screen instead of asking for
        // the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = home()
        val grid = homes.tiles(home)
        val expected = listOf(
            grid.personalLoanButton to PersonalLoanActivity::class.java,
            grid.mortgageLoanButton to MortgageLoanActivity::class.java,
            grid.carLoanButton to CarLoanActivity::class.java,
            grid.businessLoanButton to BusinessLoanActivity::class.java,
            grid.fixedDepositButton to FixedDepositActivity::class.java,
            grid.recurringDepositButton to RecurringDepositActivity::class.java,
            grid.aiVisionButton to AIVisionActivity::class.java,
        )
        // The looper is idled after each tap, so the start is recorded before the next tile is
        // tried.
        for ((tile, screen) in expected) {
            tile.performClick()
            idle()
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        // The currency tile shows the converter tab.
        grid.currencyButton.performClick()
        idle()
        assertEquals(1, home.binding!!.viewPager.currentItem)
    }

    @Test
    fun cameraRefusedForGoodExplainsAndOpensAppSettings() {
        val home = home()
        homes.tiles(home).aiVisionButton.performClick()
        idle()
        // Without the grant, the tile asks for the camera; the shadow keeps that request so its
        // code and permissions can be handed back.
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0])
        // The result is passed to Home directly with DENIED, and Home answers with the explain
        // dialog.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()

        val explain = home.supportFragmentManager.findFragmentByTag("CameraPermissionExplainer") as CameraPermissionExplainDialog
        explain.binding.label.performClick() // btnSet
        idle()
        // The settings button opens this app's details page: ACTION_APPLICATION_DETAILS_SETTINGS
        // with package: plus the app's package name as data.
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun aToolTileShowsTheHeldInterstitialOpensTheToolAndLogsTheAdsRevenue() {
        // The pool is switched on and loaded before Home opens, so an interstitial is already held
        // when the tile is tapped.
        AdUnits.interOthersPool.enabled = true
        AdHelper.loadAd(AdUnits.interOthersPool, app, 120_000L, 3) // as the splash preloads it
        val home = home()
        homes.tiles(home).personalLoanButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the pool's 2 s delay
        val ad = shadowOf(app).nextStartedActivity
        assertEquals(AdActivity::class.java.name, ad.component!!.className)
        // The tool starts only after the ad activity has been built and the looper idled.
        Robolectric.buildActivity(AdActivity::class.java, ad).setup()
        idle()
        assertEquals(PersonalLoanActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The latest ad_impression event carries the placement of the tile that asked for the ad.
        val revenue = FirebaseAnalytics.LOGGED_EVENTS.last { it.key == "ad_impression" }.value
        assertEquals("Home_Personal_Loan", revenue.getString("placement"))
    }

    @Test
    fun theBannerIsReloadedEveryHomeAdTimeAndTheOldOneDestroyed() {
        // Sets the home ad time to 10 000 ms under the key's first element; commit writes it
        // before Home opens.
        AppPreferences.preferences.edit().putLong(AppPreferences.homeAdTime.first, 10_000L).commit()
        val controller = homes.open()
        val home = controller.get().also { idle() }
        // Breadth-first walk: each level holds the children of the view groups on the level above,
        // the sequence ends at the first empty level, and the first AdView found is the banner, or
        // null if there is none.
        val banner = { generateSequence(listOf<android.view.View>(home.binding!!.bannerContainer)) { level ->
            level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<AdView>().firstOrNull() }
        assertEquals(null, banner())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9)) // 10 s less 1 s
        // Together with the 1 s idle at opening, 10 s of home ad time have now passed, and the
        // first banner is in place.
        val first = banner()!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val second = banner()
        assertTrue("a new banner", second != null && second !== first)
        // A destroyed AdView is recognised by having no children left.
        assertEquals("the old banner is destroyed (its ad is gone)", 0, first.childCount)
        assertEquals(1, second!!.childCount)
        // Taking Home through pause, stop and destroy must empty the current banner as well.
        controller.pause().stop().destroy()
        assertEquals("the banner goes with Home", 0, second.childCount)
    }
}
