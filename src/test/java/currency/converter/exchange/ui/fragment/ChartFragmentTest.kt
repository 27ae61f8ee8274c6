/*
 * Robolectric tests for the chart tab hosted in Home. Each test stores daily rate histories in
 * Room through CurrencyRepository, puts live rates in ConvertRateStore, saves the from/to codes,
 * then opens Home and taps the Chart tab. The expected series divides the to-history by the
 * from-history day by day, with the live ratio as the last point. The first test loads its data
 * from the rates server that RatesServer starts and drives the currency picker for each side. The
 * second uses small made-up histories to pin the ratio, the live point and the period buttons.
 * assertSeries polls the chart until it matches within a relative tolerance, because Room and the
 * download run off the main thread.
 */
package currency.converter.exchange.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import currency.converter.exchange.HomeScreens
import currency.converter.exchange.api.LatestRatesCallback
import currency.converter.exchange.data.local.CurrencyRepository
import currency.converter.exchange.data.local.entity.CurrencyChartEntity
import currency.converter.exchange.R
import currency.converter.exchange.model.ChartData
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.stubserver.RatesServer
import currency.converter.exchange.ui.activity.HomeActivity
import currency.converter.exchange.ui.activity.SourceCurrencyActivity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import prefs.AppPreferences
import store.ConvertRateStore
import ui.binding.FragmentChartBinding
import currency.converter.exchange.data.CurrencyCatalog

// J23: the chart tab draws the rate of the saved from/to pair from the stored daily histories and
// the live rate, and follows the pair the pickers save.
@RunWith(RobolectricTestRunner::class)
class ChartFragmentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Clears the app preferences and stores ads_enabled as false before any screen opens.
        AppPreferences.preferences = context.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
        AppPreferences.preferences.edit().clear().putBoolean("ads_enabled", false).commit()
        // Starts the rates server and points ApiClient at its address through the system property,
        // so the service calls below reach it.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, RatesServer.start())
        // Clearing the live rates means the waitFor below succeeds only once this test's download
        // has arrived, and no earlier test's rates remain.
        ConvertRateStore.liveRates.value = null
    }

    @get:Rule
    val homes = HomeScreens()

    @Test
    fun chartShowsTheSavedPairAndFollowsTheNewOne() {
        // As the splash does: the day's histories into Room, the latest rates into ConvertRateStore.
        val histories = ApiClient.getService().fetchExchangeHistories("YOUR_API_TOKEN").execute().body()!!
        // execute fetches the histories synchronously; body()!! throws if the response has no
        // body.
        save(histories)
        // LatestRatesCallback fills ConvertRateStore.liveRates when the enqueued call completes on
        // another thread, so the next line polls for it.
        ApiClient.getService().fetchLatestCurrencies("YOUR_API_TOKEN").enqueue(LatestRatesCallback())
        waitFor { ConvertRateStore.liveRates.value != null }
        // Maps each code to its live rate, for expected to append as the last point.
        val latest = ConvertRateStore.liveRates.value!!.associate { it.code to it.rate }
        AppPreferences.setCurrencyCodeFrom("EUR")
        AppPreferences.setCurrencyCodeTo("GBP")

        val (host, binding) = openChart()
        assertEquals("EUR", binding.btnFrom.text.toString())
        // The last week: one GBP-per-EUR point a day, today's from the live rates.
        assertSeries(expected(histories, latest, "EUR", "GBP").takeLast(7), binding)

        // From: the picker for the source (no ChangeTarget) saves the picked code; back on the tab.
        binding.btnFrom.performClick()
        // The click started the picker from the host activity, so the host's shadow yields its
        // intent.
        val pickFrom = shadowOf(host.get()).nextStartedActivity
        assertFalse(pickFrom.hasExtra("ChangeTarget"))
        pick(host, pickFrom, "JPY")
        assertSeries(expected(histories, latest, "JPY", "GBP").takeLast(7), binding)

        // To: the same picker with ChangeTarget.
        binding.btnTo.performClick()
        val pickTo = shadowOf(host.get()).nextStartedActivity
        assertEquals(true, pickTo.getBooleanExtra("ChangeTarget", false))
        pick(host, pickTo, "INR")
        // Picking the target leaves the source at JPY, and both buttons show the saved pair.
        assertEquals("JPY", binding.btnFrom.text.toString())
        assertEquals("INR", binding.btnTo.text.toString())
        assertSeries(expected(histories, latest, "JPY", "INR").takeLast(7), binding)
    }

    // The rules of the series: to/from of the two histories day by day, the live rates appended as
    // the last point only when both codes have one, and the period buttons choosing how many days.
    @Test
    fun seriesIsTheRatioOfTheHistoriesWithTheLivePointAppended() {
        // Each stored GBP day is three times the EUR day (3/1, 6/2, … 30/10), so every history
        // point is 3.
        save(
            listOf(
                ChartData("EUR", ArrayList((1..10).map { it.toDouble() })),
                ChartData("GBP", ArrayList((1..10).map { it * 3.0 })),
            )
        )
        AppPreferences.setCurrencyCodeFrom("EUR")
        AppPreferences.setCurrencyCodeTo("GBP")
        // The live point is GBP/EUR = 2 / 4 = 0.5.
        ConvertRateStore.liveRates.value = listOf(
            currency.converter.exchange.model.ConvertData("EUR", 4.0),
            currency.converter.exchange.model.ConvertData("GBP", 2.0),
        )
        val (host, binding) = openChart()
        // The default period shows seven points: the last six history days and then the live 0.5.
        assertSeries(List(6) { 3.0 } + 0.5, binding)

        // The month button shows all ten stored days plus the live point, eleven in all, since
        // only ten days exist.
        binding.btnMonth.performClick()
        assertSeries(List(10) { 3.0 } + 0.5, binding)

        // No live rate for the target: the histories alone.
        ConvertRateStore.liveRates.value = listOf(currency.converter.exchange.model.ConvertData("EUR", 4.0))
        // Pausing and resuming the host makes the tab read the live rates again; with no GBP rate,
        // no live point is added.
        host.pause().resume()
        assertSeries(List(10) { 3.0 }, binding)
    }

    // The tab's activity goes to the background while the picker (started with the tab's intent)
    // finds the code by search, selects its row and applies; then the tab comes back.
    private fun pick(host: ActivityController<HomeActivity>, started: Intent, code: String) {
        assertEquals(SourceCurrencyActivity::class.java.name, started.component!!.className)
        // The host is paused and stopped as when another screen covers it, so the later restart
        // replays the return to the tab.
        host.pause().stop()
        val picker = Robolectric.buildActivity(SourceCurrencyActivity::class.java, started).setup().get()
        val screen = picker.binding!!
        screen.edtSearch.setText(code)
        // Idling lets the search filter apply before the adapter's list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The position is in the filtered list; -1 for a missing code leaves no holder, and the !!
        // below throws.
        val position = picker.adapterCurrency.currencies.indexOfFirst { (it as CurrencyItem).code == code }
        screen.rvCurrency.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.layoutItem).performClick()
        Thread.sleep(310) // the apply button ignores a tap within 300 ms of the row's
        screen.btnApply.performClick()
        assertTrue(picker.isFinishing)
        // restart and resume bring the host back to the foreground, where the tab draws the newly
        // saved pair.
        host.restart().resume()
    }

    /**
     * runBlocking waits for the suspending update, so the histories are in Room before the chart
     * opens.
     */
    private fun save(histories: List<ChartData>) = runBlocking {
        val dao = CurrencyCatalog.getDatabase(context).currencyChartDao()
        CurrencyRepository(dao).updateExchangeHistories(
            histories.map { CurrencyChartEntity(code = it.code, datas = it.datas) }
        )
    }

    // As a user: Home opens, the tab bar's Chart shows the chart Home holds as its tab 2.
    private fun openChart(): Pair<ActivityController<HomeActivity>, FragmentChartBinding> {
        val host = homes.open()
        host.get().findViewById<View>(R.id.tabChart).performClick()
        // Idling 600 ms lets the tab switch and the fragment's setup run before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // first throws if Home never attached a ChartFragment.
        val fragment = host.get().supportFragmentManager.fragments.first { it is ChartFragment } as ChartFragment
        return host to fragment.binding as FragmentChartBinding
    }

    private fun expected(histories: List<ChartData>, latest: Map<String, Double>, from: String, to: String): List<Double> {
        // Each history gets its live rate appended; getValue throws if a code has no live rate.
        val fromDays = histories.first { it.code == from }.datas + latest.getValue(from)
        val toDays = histories.first { it.code == to }.datas + latest.getValue(to)
        // Each point is to over from, so EUR 4 and GBP 2 give 0.5.
        return fromDays.indices.map { toDays[it] / fromDays[it] }
    }

    private fun assertSeries(expected: List<Double>, binding: FragmentChartBinding) {
        fun shown(): List<Float> {
            // No chart data yet gives an empty list, which keeps waitFor polling.
            val set = binding.lineChart.data?.getDataSetByIndex(0) ?: return emptyList()
            return (0 until set.entryCount).map { set.getEntryForIndex(it).y }
        }
        // The chart keeps Float values, so points are compared within 1e-4 times the expected
        // value instead of exactly.
        waitFor { shown().size == expected.size && shown().zip(expected).all { (y, e) -> Math.abs(y - e) < 1e-4 * e } }
        val shown = shown()
        assertEquals(expected.size, shown.size)
        // After polling, asserts again point by point so a mismatch names the index and both
        // values.
        expected.forEachIndexed { i, e -> assertEquals(e, shown[i].toDouble(), 1e-4 * e) }
    }

    // Room queries and the rate download run off the main thread: let both and the main looper run.
    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to ten seconds; if the condition never holds the loop simply ends, and the
        // caller's assertions report the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Each turn runs the main-thread work posted by the background query or download.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
