/*
 * Checks that LatestRatesCallback, given RatesServer's response to fetchLatestCurrencies,
 * publishes both ConvertRateStore.liveRates and rateItems. The values are captured before the call
 * and compared by identity, so the wait ends only when both hold new objects, even if an earlier
 * test in the process already filled the store. Real sleeps let the network thread finish, and
 * idling the main looper runs whatever the callback posts.
 */
package currency.converter.exchange.api

import android.os.Looper
import api.ApiClient
import currency.converter.exchange.stubserver.RatesServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import store.ConvertRateStore

// J05: the launch download of the latest rates, as SplashActivity enqueues it, fills ConvertRateStore.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the data layer needs no app start-up
class LatestRatesTest {

    @Test
    fun latestRatesReachConvertRateStore() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, RatesServer.start())
        val ratesBefore = ConvertRateStore.liveRates.value
        val itemsBefore = ConvertRateStore.rateItems.value

        ApiClient.getService().fetchLatestCurrencies("YOUR_API_TOKEN").enqueue(LatestRatesCallback())

        val deadline = System.currentTimeMillis() + 10_000
        // The check uses === rather than ==, so a new list with the same rates as the old one
        // still counts as published. The loop gives up after 10 s.
        while ((ConvertRateStore.liveRates.value === ratesBefore || ConvertRateStore.rateItems.value === itemsBefore) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val rates = ConvertRateStore.liveRates.value
        assertNotNull("no rates published", rates)
        // The stand-in's latest rates are the last day of its rates.csv (EUR 0.887942 per USD).
        assertEquals(0.887942, rates!!.first { it.code == "EUR" }.rate, 1e-9)
        val items = ConvertRateStore.rateItems.value!!
        // rateItems carry the same EUR rate as valueConvert, together with its display name.
        assertEquals(0.887942, items.first { it.code == "EUR" }.valueConvert, 1e-9)
        assertEquals("Euro", items.first { it.code == "EUR" }.name)
    }
}
