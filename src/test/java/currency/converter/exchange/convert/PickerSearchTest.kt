/*
 * Checks the search box of both currency pickers, built directly with no Home behind them. setUp
 * points AppPreferences at the app's shared preferences, clears them, turns ads off, sets USD as
 * the base and lists EUR and GBP, so each picker starts from a known list. The test types into
 * each screen's search box, reads the adapter's items back as codes and header titles, and checks
 * the empty view's visibility.
 */
package currency.converter.exchange.convert

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.currency.adapter.CurrencySelectAdapter
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.activity.SelectCurrentActivity
import currency.converter.exchange.ui.activity.SourceCurrencyActivity
import currency.converter.exchange.data.CurrencyCatalog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences

// J22: the pickers' search keeps their sections, matches name or code, and shows the empty view on no match.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickerSearchTest {

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // AppPreferences is given its preferences before anything uses it. clear() drops what an
        // earlier test left, and commit writes at once, so the pickers see the state when they are
        // created.
        AppPreferences.preferences = app.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
        AppPreferences.preferences.edit().clear().putBoolean("ads_enabled", false).commit()
        AppPreferences.setBaseCurrency("USD")
        listOf("EUR", "GBP").forEach { CurrencyCatalog.addCurrency(it) }
    }

    @Test
    fun searchMatchesNameOrCodeUnderTheSectionsAndShowsTheEmptyViewOnNoMatch() {
        val add = Robolectric.buildActivity(SelectCurrentActivity::class.java).setup().get()
        val addScreen = add.binding!!
        addScreen.edtSearch.setText("yuan")
        // The listed currencies stay; only the other section follows the search.
        assertEquals(listOf("Selected", "EUR", "GBP", "All currencies", "CNY"), shown(add.adapterCurrency))
        addScreen.edtSearch.setText("zzz")
        assertEquals(View.VISIBLE, addScreen.emptyView.visibility)
        assertEquals(View.GONE, addScreen.listContainer.visibility)

        val base = Robolectric.buildActivity(SourceCurrencyActivity::class.java).setup().get()
        val baseScreen = base.binding!!
        baseScreen.edtSearch.setText("jp")
        // JPY appears twice because both sections of this picker follow the search, unlike the add
        // picker, whose listed section stays whole.
        assertEquals(listOf("Suggested currencies", "JPY", "All currencies", "JPY"), shown(base.adapterCurrency))
        baseScreen.edtSearch.setText("zzz")
        assertEquals(View.VISIBLE, baseScreen.emptyView.visibility)
        baseScreen.edtSearch.setText("")
        assertEquals(View.GONE, baseScreen.emptyView.visibility)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Each row as its code, or a section header as its title. */
    private fun shown(adapter: CurrencySelectAdapter) =
        adapter.currencies.map { it as CurrencyItem }.map { if (it.code.isEmpty()) it.name else it.code }
}
