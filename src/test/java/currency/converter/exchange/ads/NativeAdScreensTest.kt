/*
 * Walks a new user's screens and checks each native ad slot. setUp resets preferences, points
 * ApiClient at RatesServer and empties every NativeAdPool field of AdUnits. open builds a screen,
 * records it and idles one second so its ad can load. Screens are reached as a user would reach
 * them where possible, taking the next intent from Robolectric's started-activity queue; others
 * are built directly with their extras. assertAd then checks that a container holds only a
 * NativeAdView whose headline is "Ad", and tearDown destroys every recorded screen.
 */
package currency.converter.exchange.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import adprefs.AdPreferences
import api.ApiClient
import com.fenvano.ads.base.AdStatus
import com.google.android.gms.ads.nativead.NativeAdView
import currency.converter.exchange.R
import currency.converter.exchange.model.CashCountDenomination
import currency.converter.exchange.model.CashCountResponse
import currency.converter.exchange.model.CashInfoResponse
import currency.converter.exchange.stubserver.RatesServer
import currency.converter.exchange.ui.activity.CashCountResultActivity
import currency.converter.exchange.ui.activity.CurrencyUnitActivity
import currency.converter.exchange.ui.activity.LanguageActivity
import currency.converter.exchange.ui.activity.car.CarLoanActivity
import currency.converter.exchange.ui.activity.car.CarLoanPlanActivity
import currency.converter.exchange.ui.activity.loans.LoanTestSupport
import currency.converter.exchange.ui.activity.onboard.OnboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import prefs.AppPreferences
import adpools.NativeAdPool
import currency.converter.exchange.ui.activity.SourceCurrencyActivity
import currency.converter.exchange.ui.activity.TargetCurrencyActivity
import currency.converter.exchange.ui.activity.WelcomeActivity
import ui.binding.WelcomeBinding
import java.time.Duration

/**
 * Native ads on a new user's screens: each screen's container swaps its shimmer for its pool's ad;
 * a screen whose flag is off hides its container and asks for no ad.
 */
@RunWith(RobolectricTestRunner::class)
class NativeAdScreensTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Screens built through open, destroyed in tearDown in the order they were opened. The plan
     * screen reached through LoanTestSupport.follow is not in this list.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, RatesServer.start())
        // Preferences are rebound to the app's file and cleared synchronously, so no flag set by
        // another test, such as native_language, is left behind.
        AppPreferences.preferences = app.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
        AppPreferences.preferences.edit().clear().commit()
        AdPreferences.preferences = app.getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE)
        AppPreferences.setBaseCurrency("EUR")
        // AdUnits reads the pool flags once, on first use: here, while they all hold their defaults.
        // Pools outlive screens and tests share one process: start from pools with no ad, as a new
        // user's are.
        AdUnits::class.java.fields.map { it.get(null) }.filterIsInstance<NativeAdPool>().forEach { it.release() }
    }

    /** Closed screens give their pools' ads back. */
    @After
    fun tearDown() {
        // Destroys in opening order. It runs even when an assertion failed partway through the
        // walk.
        opened.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun eachScreenSwapsItsShimmerForItsNativeAd() {
        val language = open(LanguageActivity::class.java, null)
        // headerLayout wraps the top ad slot and stays visible while the language flag keeps its
        // default.
        assertEquals(View.VISIBLE, language.binding!!.headerLayout.visibility)
        assertAd("language", language.binding!!.nativeAdTop.contentLayout)
        // English picked: the bottom slot takes the ad's place and shows it.
        row(language.binding!!.recyclerView, 0).findViewById<View>(R.id.btn_select_lang).performClick()
        idle()
        assertEquals(View.VISIBLE, language.binding!!.emptyLayout.visibility)
        assertAd("language, bottom", language.binding!!.nativeAdBottom.contentLayout)

        // The icon moves on to onboarding. started() takes that intent, so onboarding is built
        // from what LanguageActivity really sent.
        language.binding!!.icon.performClick()
        val onboard = open(OnboardActivity::class.java, started())
        assertAd("onboarding", onboard.binding!!.adNativeContainer1.contentLayout)
        // Three Next taps, each followed by an idle, then Start, which must lead to the currency
        // unit screen.
        repeat(3) { onboard.binding!!.btnNextOb.performClick(); idle() }
        onboard.binding!!.btnStartOb.performClick()
        val unit = open(CurrencyUnitActivity::class.java, started())
        assertAd("currency unit", unit.binding!!.adContent.contentLayout)

        // Welcome's source box opens the source picker (and starts the target picker's pool).
        val welcome = open(WelcomeActivity::class.java, null)
        (welcome.binding as WelcomeBinding).inputSource.performClick()
        val source = open(SourceCurrencyActivity::class.java, started())
        assertAd("source currency", source.binding!!.adNativeMediumContainer.rootLayout)
        // The target picker is built directly with the SourceCode extra set to EUR, the base
        // currency from setUp.
        val target = open(TargetCurrencyActivity::class.java, Intent(app, TargetCurrencyActivity::class.java).putExtra("SourceCode", "EUR"))
        assertAd("target currency", target.binding!!.adNativeMediumContainer.rootLayout)

        // The loan form gets an amount, a rate and a term, and Next must move on to
        // CarLoanPlanActivity, whose ad slot is then checked.
        val form = open(CarLoanActivity::class.java, null).binding!!
        LoanTestSupport.type(form.loanAmountInput, "25000")
        LoanTestSupport.type(form.interestRateInput, "6")
        LoanTestSupport.type(form.loanTermInput, "48")
        LoanTestSupport.click(form.btnNext)
        assertAd("car loan plan", LoanTestSupport.follow(CarLoanPlanActivity::class.java).binding!!.adContent.contentLayout)

        // One USD entry with one denomination, enough for the result screen to be built with a
        // data extra.
        val notes = CashCountResponse(true, listOf(CashInfoResponse("USD", listOf(CashCountDenomination("20", 20.0, 3)))))
        val cash = open(CashCountResultActivity::class.java, Intent(app, CashCountResultActivity::class.java).putExtra("data", notes))
        assertAd("cash count result", cash.binding!!.adNativeContainer.contentLayout)
    }

    @Test
    fun languageFlagOffHidesItsContainerAndAsksForNoAd() {
        // The language flag is switched off and written synchronously before the screen is built.
        AppPreferences.preferences.edit().putBoolean("native_language", false).commit()
        val language = open(LanguageActivity::class.java, null)
        idle()
        assertEquals(View.GONE, language.binding!!.headerLayout.visibility)
        // After setUp released the pool, a status of None shows that this screen never asked it
        // for an ad.
        assertEquals(AdStatus.None, AdUnits.nativeLanguagePool.statusFlow.value)
        // The screen still works: a picked language leads on to onboarding.
        row(language.binding!!.recyclerView, 0).findViewById<View>(R.id.btn_select_lang).performClick()
        language.binding!!.icon.performClick()
        assertEquals(OnboardActivity::class.java.name, started().component!!.className)
    }

    /**
     * Builds and sets up the screen and records it for tearDown. The one-second idle lets ad loads
     * and view swaps posted to the main looper finish before any assertion.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent?): A {
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened += controller
        idle()
        return controller.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * If no activity was started, the platform null fails Kotlin's non-null return check at once.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    private fun row(list: RecyclerView, position: Int): View {
        // An exact 1080 by 1920 measure and layout make the list bind its first rows, so position
        // 0 has a view holder. The !! fails only if that row is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The container holds just the ad's view (the shimmer is gone), whose headline is the stand-in's "Ad". */
    private fun assertAd(screen: String, container: ViewGroup) {
        // A child count of exactly 1 means the shimmer was removed and only the ad's view was
        // added.
        assertEquals(screen, 1, container.childCount)
        val ad = container.getChildAt(0) as NativeAdView
        // The headline is read as child 0 of the NativeAdView's first child.
        assertEquals(screen, "Ad", ((ad.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())
    }
}
