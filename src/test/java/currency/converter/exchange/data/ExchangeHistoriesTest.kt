/*
 * Downloads the histories from RatesServer through the app's API client and writes them twice
 * through CurrencyRepository. It reads them back by code through CurrencyChartRepository and also
 * counts the raw rows in currency_chart, which shows that a second write replaces the first
 * instead of adding to it.
 */
package currency.converter.exchange.data

import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import currency.converter.exchange.data.local.CurrencyChartRepository
import currency.converter.exchange.data.local.CurrencyRepository
import currency.converter.exchange.data.local.entity.CurrencyChartEntity
import currency.converter.exchange.stubserver.RatesServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import currency.converter.exchange.data.CurrencyCatalog

// J06: the downloaded chart histories are stored in the Room table currency_chart, replacing the
// previous download, and read back by code.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the data layer needs no app start-up
class ExchangeHistoriesTest {

    @Test
    fun historiesAreSavedInCurrencyChart() = runBlocking {
        // Set before the service is requested, so requests go to the server just started, whose
        // address start returns.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, RatesServer.start())
        val histories = ApiClient.getService().fetchExchangeHistories("YOUR_API_TOKEN").execute().body()!!
        val database = CurrencyCatalog.getDatabase(ApplicationProvider.getApplicationContext())

        // Stored twice, as on two days: the second download replaces the first.
        repeat(2) {
            // Both rounds build entities from the same download, so the two writes carry identical
            // codes.
            val entities = histories.map { CurrencyChartEntity(code = it.code, datas = it.datas) }
            CurrencyRepository(database.currencyChartDao()).updateExchangeHistories(entities)
        }

        val eur = CurrencyChartRepository(database).observeChart("EUR").first()
        // A single EUR row after two writes shows the second write replaced the first; an
        // appending write would leave two.
        assertEquals(1, eur.size)
        assertEquals(histories.first { it.code == "EUR" }.datas, eur[0].datas)
        assertEquals(30, eur[0].datas.size)
        // Counting every row catches duplicates for all codes, not only EUR; the cursor is closed
        // after the one read.
        val rows = database.query("SELECT COUNT(*) FROM currency_chart", null)
        rows.moveToFirst()
        assertEquals(histories.size, rows.getInt(0))
        rows.close()
    }
}
