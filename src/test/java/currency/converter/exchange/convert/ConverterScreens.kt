/*
 * Helpers shared by the converter tests. newUserWithLatestRates prepares preferences, the currency
 * list and ConvertRateStore before Home opens. openConverterTab and converter reach the
 * ConvertFragment through a HomeScreens rule. type, converterRows and clickRow then act on the
 * fragment's binding, and every action ends in settle so debounced clicks and posted work finish
 * before the next read.
 */
package currency.converter.exchange.convert

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import currency.converter.exchange.R
import currency.converter.exchange.api.LatestRatesCallback
import currency.converter.exchange.stubserver.RatesServer
import currency.converter.exchange.ui.activity.HomeActivity
import currency.converter.exchange.ui.fragment.ConvertFragment
import currency.converter.exchange.data.CurrencyCatalog
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import currency.converter.exchange.HomeScreens
import prefs.AppPreferences
import store.ConvertRateStore
import ui.binding.ConvertBinding
import java.time.Duration

/** What the converter tests share: a new user's settings, the server's latest rates, taps and reads. */
object ConverterScreens {

    /**
     * A getter, so every read returns the current test's application.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** A new user with base USD and EUR, GBP, JPY listed; ads off; the stand-in server's latest rates loaded. */
    fun newUserWithLatestRates() {
        AppPreferences.preferences = app.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
        // SharedPreferences applies clear before the puts on commit, so ads_enabled ends up false
        // in a fresh file.
        AppPreferences.preferences.edit().clear().putBoolean("ads_enabled", false).commit()
        AppPreferences.setBaseCurrency("USD")
        // The converter rows read by the tests are exactly these three codes.
        listOf("EUR", "GBP", "JPY").forEach { CurrencyCatalog.addCurrency(it) }
        System.setProperty(ApiClient.BASE_URL_PROPERTY, RatesServer.start())
        // The store keeps the rates of an earlier test (the same stand-in day).
        if (ConvertRateStore.rateItems.value != null) return
        ApiClient.getService().fetchLatestCurrencies("YOUR_API_TOKEN").enqueue(LatestRatesCallback())
        // nanoTime gives a 10 s deadline that ignores changes to the wall clock.
        val deadline = System.nanoTime() + 10_000_000_000L
        while (ConvertRateStore.rateItems.value == null && System.nanoTime() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // setUp fails with this message if no rates arrived within the deadline.
        checkNotNull(ConvertRateStore.rateItems.value) { "no rates from the stand-in server" }
    }

    /** Home opened on its converter tab (the tab bar's Convert). */
    fun openConverterTab(homes: HomeScreens): ActivityController<HomeActivity> {
        val home = homes.open()
        // The click plus settle let Home attach its converter fragment before converter() reads
        // it.
        home.get().findViewById<View>(R.id.tabConvert).performClick()
        settle()
        return home
    }

    /**
     * The !! fails if Home has not created its converter fragment.
     */
    fun converter(home: ActivityController<HomeActivity>): ConvertFragment = home.get().convertFragment!!

    fun binding(fragment: ConvertFragment) = fragment.binding as ConvertBinding

    /** Taps the amount, then each key of the text (digits, '.', '+', '-', '×', '÷', '%', '=' for OK). */
    fun type(fragment: ConvertFragment, keys: String) {
        val b = binding(fragment)
        // The amount is tapped before every key sequence, as a user opens the keypad.
        b.tvValueMoney.performClick()
        val keypad = b.viewCalculator
        val byText = mapOf(
            '0' to keypad.zero, '1' to keypad.one, '2' to keypad.two, '3' to keypad.three, '4' to keypad.four,
            '5' to keypad.five, '6' to keypad.six, '7' to keypad.seven, '8' to keypad.eight, '9' to keypad.nine,
            '.' to keypad.dot, '+' to keypad.add, '-' to keypad.sub, '×' to keypad.mul, '÷' to keypad.div,
            '%' to keypad.percentage, '=' to keypad.ok,
        )
        // getValue throws for any character missing from the map, such as a space.
        keys.forEach { byText.getValue(it).performClick() }
        settle()
    }

    /** Each shown row of a list as "code" -> its first value text ("" when hidden). */
    fun rows(list: RecyclerView, codeId: Int, valueId: Int): Map<String, String> {
        layOut(list)
        // Only attached children are read, so layOut has to make the list tall enough first.
        // associate keeps the last row when a code appears twice.
        return (0 until list.childCount).map { list.getChildAt(it) }.associate { row ->
            val value = row.findViewById<TextView?>(valueId)
            row.findViewById<TextView>(codeId).text.toString() to
                (if (value != null && value.visibility == View.VISIBLE) value.text.toString() else "")
        }
    }

    fun converterRows(fragment: ConvertFragment) = rows(binding(fragment).rvConvert, R.id.codeItem, R.id.valueConvert)

    /** Clicks the row of this currency code (rows of item_convert or item_currency). */
    fun clickRow(list: RecyclerView, code: String) {
        layOut(list)
        // Converter rows match on codeItem and picker rows on code. first throws if no laid-out
        // row shows the code.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            (row.findViewById<TextView?>(R.id.codeItem) ?: row.findViewById<TextView?>(R.id.code))?.text?.toString() == code
        }
        row.performClick()
        settle()
    }

    /** Lets posted work run and moves the clock past the click debounces (500 ms). */
    fun settle() {
        // 600 ms of looper time passes the 500 ms debounces with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** The pickers ignore Apply within 300 ms of a row tap, timed by the wall clock. */
    fun pastApplyGuard() {
        // The sleep is real time because the guard reads the wall clock; 310 ms leaves a 10 ms
        // margin.
        Thread.sleep(310)
    }

    private fun layOut(list: RecyclerView) {
        settle()
        // A 4000 px height lets every row of a short list be laid out as a child before it is
        // read.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1080, 4000)
    }
}
