/*
 * Supplies the fixed catalogue of currencies, lookups by code, the user's saved list kept as JSON
 * in AppPreferences, and one lazily built Room database. Lookups and the suggested list all filter
 * a freshly built catalogue, so their results come in catalogue order. The saved list is read,
 * changed and written back whole on every toggle.
 */
package currency.converter.exchange.data

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import currency.converter.exchange.R
import currency.converter.exchange.data.local.CurrencyDatabase
import currency.converter.exchange.model.CurrencyItem
import prefs.AppPreferences

/**
 * The app's currency catalogue and the holder of the Room database. Every call builds new items, so a caller that changes an item's converted
 * value changes only its own copy.
 */
object CurrencyCatalog {

    /**
     * The file name Room opens; changing it starts a new, empty database.
     */
    private const val DATABASE_NAME = "currency_database"

    /**
     * Volatile, so a thread that skips the lock still sees a fully published database.
     */
    @Volatile
    private var database: CurrencyDatabase? = null

    // The base currency picked last on the currency screen.
    @JvmStatic
    var currentCurrency: CurrencyItem = CurrencyItem()

    // The one database of the process, built on first use.
    @JvmStatic
    fun getDatabase(context: Context): CurrencyDatabase {
        // Fast path without locking; the second check inside the lock stops two first callers from
        // each building a database.
        database?.let { return it }
        synchronized(CurrencyDatabase.lock) {
            database?.let { return it }
            // The application context is used so the cached database does not hold on to the
            // caller's activity.
            val built = Room.databaseBuilder(
                context.applicationContext,
                CurrencyDatabase::class.java,
                DATABASE_NAME
            ).build()
            database = built
            return built
        }
    }

    // Every currency the app knows, in display order.
    @JvmStatic
    fun allCurrencies(): ArrayList<CurrencyItem> = arrayListOf(
        CurrencyItem("United States Dollar", "USD", "$", R.drawable.ic_currency_usd, 16),
        CurrencyItem("Euro", "EUR", "\u20ac", R.drawable.ic_currency_eur, 16),
        CurrencyItem("British Pound", "GBP", "\u00a3", R.drawable.ic_currency_gbp, 16),
        CurrencyItem("Japanese Yen", "JPY", "\u00a5", R.drawable.ic_currency_jpy, 16),
        CurrencyItem("Chinese Yuan", "CNY", "\u00a5", R.drawable.ic_currency_cny, 16),
        CurrencyItem("Indian Rupee", "INR", "\u20b9", R.drawable.ic_currency_inr, 16),
        CurrencyItem("Australian Dollar", "AUD", "A$", R.drawable.ic_currency_aud, 16),
        CurrencyItem("Canadian Dollar", "CAD", "C$", R.drawable.ic_currency_cad, 16),
        CurrencyItem("Swiss Franc", "CHF", "CHF", R.drawable.ic_currency_chf, 16),
        CurrencyItem("Hong Kong Dollar", "HKD", "HK$", R.drawable.ic_currency_hkd, 16),
        CurrencyItem("Singapore Dollar", "SGD", "S$", R.drawable.ic_currency_sgd, 16),
        CurrencyItem("Swedish Krona", "SEK", "kr", R.drawable.ic_currency_sek, 16),
        CurrencyItem("Norwegian Krone", "NOK", "kr", R.drawable.ic_currency_nok, 16),
        CurrencyItem("Danish Krone", "DKK", "kr", R.drawable.ic_currency_dkk, 16),
        CurrencyItem("New Zealand Dollar", "NZD", "NZ$", R.drawable.ic_currency_nzd, 16),
        CurrencyItem("South Korean Won", "KRW", "\u20a9", R.drawable.ic_currency_krw, 16),
        CurrencyItem("Mexican Peso", "MXN", "$", R.drawable.ic_currency_mxn, 16),
        CurrencyItem("Brazilian Real", "BRL", "R$", R.drawable.ic_currency_brl, 16),
        CurrencyItem("South African Rand", "ZAR", "R", R.drawable.ic_currency_zar, 16),
        CurrencyItem("Turkish Lira", "TRY", "\u20ba", R.drawable.ic_currency_try, 16),
        CurrencyItem("UAE Dirham", "AED", "AED", R.drawable.ic_currency_aed, 16),
        CurrencyItem("Saudi Riyal", "SAR", "SAR", R.drawable.ic_currency_sar, 16),
        CurrencyItem("Thai Baht", "THB", "\u0e3f", R.drawable.ic_currency_thb, 16),
        CurrencyItem("Indonesian Rupiah", "IDR", "Rp", R.drawable.ic_currency_idr, 16),
        CurrencyItem("Malaysian Ringgit", "MYR", "RM", R.drawable.ic_currency_myr, 16),
        CurrencyItem("Philippine Peso", "PHP", "\u20b1", R.drawable.ic_currency_php, 16),
        CurrencyItem("Vietnamese Dong", "VND", "\u20ab", R.drawable.ic_currency_vnd, 16),
        CurrencyItem("Pakistani Rupee", "PKR", "\u20a8", R.drawable.ic_currency_pkr, 16),
        CurrencyItem("Polish Zloty", "PLN", "z\u0142", R.drawable.ic_currency_pln, 16),
        CurrencyItem("Israeli New Shekel", "ILS", "\u20aa", R.drawable.ic_currency_ils, 16),
    )

    /**
     * Decides membership only; the suggested list keeps catalogue order, not the order of this
     * list.
     */
    private val SUGGESTED_CODES = listOf("USD", "EUR", "GBP", "JPY", "CNY", "INR")

    // The popular currencies shown first in the pickers.
    @JvmStatic
    fun suggestedCurrencies(): ArrayList<CurrencyItem> = ArrayList(allCurrencies().filter { it.code in SUGGESTED_CODES })

    // The catalogue item of this code, or the default (Indian Rupee) item for an unknown code.
    @JvmStatic
    fun currencyOrDefault(code: String?): CurrencyItem = getCurrencyByCode(code) ?: CurrencyItem()

    /**
     * Matching is exact and case-sensitive, so "usd" or a null code finds nothing and gives null.
     */
    @JvmStatic
    fun getCurrencyByCode(code: String?): CurrencyItem? = allCurrencies().firstOrNull { it.code == code }

    // The user's converter list, as last saved (empty before the first save).
    @JvmStatic
    fun savedCurrencies(): ArrayList<CurrencyItem> {
        // Nothing saved yet gives a new empty list, and so does a parse that yields null.
        val json = AppPreferences.getRecentCurrencies() ?: return ArrayList()
        return Gson().fromJson(json, object : TypeToken<ArrayList<CurrencyItem>>() {}.type) ?: ArrayList()
    }

    // Removes the item's currency from the saved list when it is there, otherwise appends the item.
    @JvmStatic
    fun toggleSavedCurrency(item: CurrencyItem) {
        val saved = savedCurrencies()
        // removeAll drops every entry with this code and reports whether any existed; the item is
        // appended only when none did, so each call flips membership.
        if (!saved.removeAll { it.code == item.code }) saved.add(item)
        // The whole list is written back, replacing the previous JSON.
        AppPreferences.saveRecentCurrencies(Gson().toJson(saved))
    }

    // Appends the catalogue item of this code to the saved list unless the list already has it.
    @JvmStatic
    fun addCurrency(code: String) {
        // An unknown code is ignored.
        val item = getCurrencyByCode(code) ?: return
        // The list is checked first, so the toggle here only ever appends; toggle then reads the
        // saved list again itself.
        if (savedCurrencies().none { it.code == code }) toggleSavedCurrency(item)
    }
}
