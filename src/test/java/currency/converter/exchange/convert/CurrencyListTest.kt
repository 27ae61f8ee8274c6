/*
 * Drives the converter tab of Home under Robolectric. Each test opens the tab through the
 * HomeScreens rule and types an amount. It then steps out to a picker activity built from the
 * intent Home started, comes back, and checks the converter's rows by code. The first test adds,
 * replaces and removes rows, then destroys Home and opens a new one to check that the list
 * outlasts it; the second test changes the base currency. The pick helper must run right after the
 * click that starts a picker, because it reads Home's next started intent.
 */
package currency.converter.exchange.convert

import android.app.Application
import currency.converter.exchange.HomeScreens
import currency.converter.exchange.R
import currency.converter.exchange.convert.ConverterScreens.binding
import currency.converter.exchange.convert.ConverterScreens.clickRow
import currency.converter.exchange.convert.ConverterScreens.converter
import currency.converter.exchange.convert.ConverterScreens.converterRows
import currency.converter.exchange.convert.ConverterScreens.openConverterTab
import currency.converter.exchange.convert.ConverterScreens.settle
import currency.converter.exchange.convert.ConverterScreens.type
import currency.converter.exchange.ui.activity.HomeActivity
import currency.converter.exchange.ui.activity.SelectCurrentActivity
import currency.converter.exchange.ui.activity.SourceCurrencyActivity
import currency.converter.exchange.ui.dialog.CurrencyDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// J18-J22: the converter's list (add, replace, remove, kept over a restart) and its base currency.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyListTest {

    @get:Rule
    val homes = HomeScreens()

    /**
     * Runs before each test, so every test starts from the same new-user state and rates, which
     * the formatted amounts asserted below depend on.
     */
    @Before
    fun setUp() = ConverterScreens.newUserWithLatestRates()

    @Test
    fun aCurrencyIsAddedReplacedAndRemovedAndTheListSurvivesARestart() {
        val home = openConverterTab(homes)
        val tab = converter(home)
        // Every row amount asserted in this test is for this typed amount of 100.
        type(tab, "100=")

        binding(tab).btnAdd.performClick()
        pick(home, SelectCurrentActivity::class.java, "inr", "INR")
        assertEquals(listOf("EUR", "GBP", "JPY", "INR"), converterRows(tab).keys.toList())
        assertEquals("₹ 8,305.78", converterRows(tab)["INR"])

        // Tapping a row opens the edit dialog, and its right panel starts the add picker with the
        // row's code as CurrencyCode. The pick then puts CNY in GBP's place instead of appending
        // it.
        clickRow(binding(tab).rvConvert, "GBP")
        dialog(home).binding.rightPanel.performClick()
        assertEquals("GBP", shadowOf(home.get()).peekNextStartedActivity().getStringExtra("CurrencyCode"))
        pick(home, SelectCurrentActivity::class.java, "yuan", "CNY")
        assertEquals(listOf("EUR", "CNY", "JPY", "INR"), converterRows(tab).keys.toList())

        // The left panel deletes the tapped row. The toast text is read from resources, so the
        // check holds in any locale.
        clickRow(binding(tab).rvConvert, "JPY")
        dialog(home).binding.leftPanel.performClick()
        assertEquals(tab.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("EUR", "CNY", "INR"), converterRows(tab).keys.toList())

        // Home goes through its whole teardown, so the next open builds a new activity and the
        // three codes can only come from what was saved.
        home.pause().stop().destroy()
        assertEquals(listOf("EUR", "CNY", "INR"), converterRows(converter(openConverterTab(homes))).keys.toList())
    }

    @Test
    fun anotherBaseCurrencyConvertsTheListFromIt() {
        val home = openConverterTab(homes)
        val tab = converter(home)
        type(tab, "100=")

        // btnSelect starts the base-currency picker, not the add picker used in the other test.
        binding(tab).btnSelect.performClick()
        pick(home, SourceCurrencyActivity::class.java, "gbp", "GBP")

        assertEquals("GBP", binding(tab).codeConvert.text.toString())
        // EUR per GBP = 0.887942 / 0.790544; the rate line shows it to six places.
        assertEquals("€ 112.320377", converterRows(tab)["EUR"])
        assertEquals("£ 100", converterRows(tab)["GBP"])
    }

    /** Follows Home to the picker it opened, searches, picks the row of code and applies; Home resumes. */
    private fun <T : android.app.Activity> pick(home: ActivityController<HomeActivity>, picker: Class<T>, search: String, code: String) {
        // Consumes the intent Home queued, so each call needs a new click first; the class check
        // fails the test if another screen was opened.
        val intent = shadowOf(home.get()).nextStartedActivity
        assertEquals(picker.name, intent.component!!.className)
        // Home is paused before the picker is set up, in the order a device uses when one activity
        // covers another.
        home.pause()
        val screen = Robolectric.buildActivity(picker, intent).setup().get()
        // Both pickers offer the same three views under the same names but share no type here, so
        // each is read through its own class; any other activity fails the test.
        val (searchBox, list, apply) = when (screen) {
            is SelectCurrentActivity -> Triple(screen.binding!!.edtSearch, screen.binding!!.rvCurrency, screen.binding!!.btnApply)
            is SourceCurrencyActivity -> Triple(screen.binding!!.edtSearch, screen.binding!!.rvCurrency, screen.binding!!.btnApply)
            else -> error("not a picker: $screen")
        }
        searchBox.setText(search)
        clickRow(list, code)
        ConverterScreens.pastApplyGuard()
        apply.performClick()
        // isFinishing shows that Apply ended the picker; only then is Home resumed and settled,
        // before its rows are read.
        assertEquals(true, screen.isFinishing)
        home.resume()
        settle()
    }

    /**
     * The cast fails if no fragment has the tag "Edit currency", so settle runs first to let the
     * dialog opened by the row click be added.
     */
    private fun dialog(home: ActivityController<HomeActivity>): CurrencyDialog {
        settle()
        return home.get().supportFragmentManager.findFragmentByTag("Edit currency") as CurrencyDialog
    }
}
