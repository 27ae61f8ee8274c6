/*
 * Wraps one SharedPreferences instance in typed getters and setters for the converter, the
 * calculators, timers, guides, ad switches and purchase state. Many methods are aliases that read
 * or write the same key, so a value saved under one name is seen under all of them:
 * setBaseCurrency, setSourceCurrency and saveLastSourceCode all write the from-currency.
 * preferences must be assigned before any call. Every write goes through apply(), which updates
 * memory at once and saves to disk in the background.
 */
package prefs

import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's settings store ("CurrencyExchange", assigned in CurrencyApplication.onCreate).
 *
 * Key constants are (key, default) pairs. Remote-config switches are read from this store with
 * ads on by default; purchase flags (premium, subscription, trial, ads removed) default to false
 * and are only true once a purchase has stored them.
 */
object AppPreferences {

    /**
     * Any call before this is assigned throws UninitializedPropertyAccessException, since every
     * accessor reads it directly.
     */
    lateinit var preferences: SharedPreferences

    /**
     * The stored data depends on these key names, so renaming one makes existing values
     * unreachable and the default is returned instead.
     */
    private const val KEY_LANGUAGE = "language"
    private const val KEY_CURRENCY_FROM = "currency_from"
    private const val KEY_CURRENCY_TO = "currency_to"
    private const val KEY_LAST_INPUT = "last_input"
    private const val KEY_RECENT_CURRENCIES = "recent_currencies"
    private const val KEY_SELECTED_CODE = "selected_code"
    private const val KEY_SAVED_AMOUNT = "saved_amount"
    private const val KEY_LAUNCH_COUNT = "launch_count"
    private const val KEY_SHOW_QUICK = "show_quick"
    private const val KEY_UPDATE_INTERVAL = "update_interval"
    private const val KEY_CASH_COUNT_START = "cash_count_start_time"
    private const val KEY_CASH_COUNT_LIMIT = "cash_count_limit"
    private const val KEY_LANGUAGE_AD_CLICKED = "language_ad_clicked"
    private const val KEY_ONBOARDING_AD_CLICKED = "onboarding_ad_clicked"

    // remote-config switches (stored values, on when absent)
    private const val KEY_ADS = "ads_enabled"
    private const val KEY_INTERS = "inters_enabled"
    private const val KEY_INTERS_HOME = "inters_home"
    private const val KEY_INTERS_OTHERS = "inters_others"
    private const val KEY_INTERS_EXTRA = "inters_extra"
    private const val KEY_INTERS_NEXT = "inters_next"
    private const val KEY_INTERS_BACK = "inters_back"
    private const val KEY_INTERVAL_AD = "interval_ad"
    private const val KEY_RATING = "rating_enabled"
    private const val KEY_ONBOARDED = "onboarded"
    private const val KEY_ONLINE = "online"
    private const val KEY_NATIVE_OB1 = "native_ob1"
    private const val KEY_NATIVE_OB3 = "native_ob3"
    private const val KEY_NATIVE_LANGUAGE = "native_language"
    private const val KEY_NATIVE_LANGUAGE2 = "native_language2"
    private const val KEY_NATIVE_CURRENCY = "native_currency"
    private const val KEY_NATIVE_CASH_COUNT = "native_cash_count"
    private const val KEY_NATIVE_PERSONAL_LOAN = "native_personal_loan"
    private const val KEY_NATIVE_PERSONAL_DETAIL = "native_personal_detail"
    private const val KEY_NATIVE_HOUSE = "native_house"
    private const val KEY_NATIVE_CAR = "native_car"
    private const val KEY_NATIVE_BUSINESS = "native_business"
    private const val KEY_NATIVE_FIXED_DEPOSIT = "native_fixed_deposit"
    private const val KEY_NATIVE_RECURRING_DEPOSIT = "native_recurring_deposit"

    // purchase state: set only by a purchase
    private const val KEY_PREMIUM = "is_premium"
    private const val KEY_SUBSCRIBED = "is_subscribed"
    private const val KEY_TRIAL_ACTIVE = "is_trial_active"
    private const val KEY_ADS_REMOVED = "is_ads_removed"

    /* ---------------- (key, default) pairs ---------------- */

    @JvmField val LAST_RATE_EXPIRED = Pair("last_rate_expired", "")
    @JvmField val IS_CHANGE_DATA = Pair("is_change_data", false)
    @JvmField val showSplashAd = Pair("show_splash_ad", true)
    @JvmField val splashAdTimeout = Pair("splash_ad_timeout", 25000L)
    @JvmField val preloadAdEnabled = Pair("preload_ad", true)
    @JvmField val splashNativeSize = Pair("splash_native_size", "large")
    @JvmField val instructionPref = Pair("show_instruction", true)
    @JvmField val adTypePref = Pair("native_ad_type", "medium")
    /**
     * This is the same Pair object as adTypePref, so both names read and write the native_ad_type
     * key.
     */
    @JvmField val adSizePreference = adTypePref
    @JvmField val guideFlag = Pair("show_language_guide", true)
    @JvmField val SHOW_GUIDE_PREF = Pair("show_intro_guide", true)
    @JvmField val rateFlag = Pair("rate_enabled", false)
    @JvmField val homeAdTime = Pair("home_ad_time", 30000L)
    @JvmField val LOAN_AMOUNT = Pair("loan_amount", "")
    @JvmField val nativeCurrencyUnitKey = Pair("native_currency_unit", true)
    /**
     * Built on the private saved_amount key, which savedAmount below reads and writes through this
     * pair.
     */
    @JvmField val amountKey = Pair(KEY_SAVED_AMOUNT, "")
    @JvmField val homePriceKey = Pair("home_price", "")

    /**
     * Missing switches read as true unless a default is passed; the purchase flags pass false.
     */
    private fun flag(key: String, default: Boolean = true) = preferences.getBoolean(key, default)

    /**
     * apply() queues the disk write and returns, and a null value removes the key, so the next
     * read gives the getter's default.
     */
    private fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    /* ---------------- language ---------------- */

    @JvmStatic fun getLanguage(): String? = preferences.getString(KEY_LANGUAGE, "")
    /**
     * savedLanguage is the same read; after setLanguage(null) removes the key, both return the
     * empty default.
     */
    @JvmStatic fun savedLanguage(): String? = getLanguage()
    @JvmStatic fun setLanguage(code: String?) = putString(KEY_LANGUAGE, code)

    /* ---------------- converter currencies: "from" (base) and "to" (target) ---------------- */

    @JvmStatic fun fromCode(): String? = preferences.getString(KEY_CURRENCY_FROM, "")
    /**
     * The Elvis only satisfies the nullable platform type, since an absent key already yields the
     * empty default. Example: after setBaseCurrency("EUR"), getBaseCurrency, getSourceCurrency,
     * getSavedCurrency and selectedCurrency all return "EUR".
     */
    @JvmStatic fun getBaseCurrency(): String = fromCode() ?: ""
    @JvmStatic fun getSourceCurrency(): String? = fromCode()
    @JvmStatic fun getSavedCurrency(): String = getBaseCurrency()
    @JvmStatic fun selectedCurrency(): String = getBaseCurrency()
    /**
     * Every setter down to saveLastSourceCode writes currency_from, so the last call of any of
     * them wins.
     */
    @JvmStatic fun setBaseCurrency(code: String?) = putString(KEY_CURRENCY_FROM, code)
    @JvmStatic fun setCurrencyCodeFrom(code: String?) = setBaseCurrency(code)
    @JvmStatic fun setSourceCurrency(code: String?) = setBaseCurrency(code)
    @JvmStatic fun saveSourceCurrency(code: String?) = setBaseCurrency(code)
    @JvmStatic fun saveLastSourceCode(code: String?) = setBaseCurrency(code)

    /**
     * Target reads and writes share currency_to, while the calculators' code lives under a
     * separate key, so changing one leaves the other as it was.
     */
    @JvmStatic fun toCode(): String? = preferences.getString(KEY_CURRENCY_TO, "")
    @JvmStatic fun getTargetCurrency(): String? = toCode()
    @JvmStatic fun getTargetCurrencyCode(): String? = toCode()
    @JvmStatic fun setTargetCurrency(code: String?) = putString(KEY_CURRENCY_TO, code)
    @JvmStatic fun setCurrencyCodeTo(code: String?) = setTargetCurrency(code)
    @JvmStatic fun saveTargetCurrency(code: String?) = setTargetCurrency(code)

    /** The picker's changeTarget branch: the picked code is the target. */
    @JvmStatic fun saveSourceCode(code: String?) = setTargetCurrency(code)

    /**
     * The last typed text is stored as given; no number format is checked here.
     */
    @JvmStatic fun setTargetInput(text: String?) = putString(KEY_LAST_INPUT, text)
    @JvmStatic fun saveLastInput(text: String?) = setTargetInput(text)

    /** The converter's saved currency list as JSON. */
    @JvmStatic fun saveRecentCurrencies(json: String?) = putString(KEY_RECENT_CURRENCIES, json)
    /**
     * Unlike the other string reads, an absent list returns null, so callers must handle a missing
     * list themselves.
     */
    @JvmStatic fun getRecentCurrencies(): String? = preferences.getString(KEY_RECENT_CURRENCIES, null)

    /* ---------------- calculator currency (one code for every calculator) ---------------- */

    @JvmStatic
    val selectedCode: String
        get() = preferences.getString(KEY_SELECTED_CODE, "") ?: ""

    /**
     * Every accessor in this group uses selected_code. A pick saved through setSelectedCurrency
     * also changes getLoanCurrencyCode and getBaseCurrencyCode, while getBaseCurrency still reads
     * currency_from.
     */
    @JvmStatic fun saveSelectedCode(code: String?) = putString(KEY_SELECTED_CODE, code)
    @JvmStatic fun selectedCode(): String = selectedCode
    @JvmStatic fun getSelectedCurrencyCode(): String = selectedCode
    @JvmStatic fun getSelectedCurrency(): String = selectedCode
    /** The add-currency picker's last pick becomes the calculators' currency. */
    @JvmStatic fun setSelectedCurrency(code: String?) = saveSelectedCode(code)
    @JvmStatic fun getLoanCurrencyCode(): String = selectedCode
    @JvmStatic fun getBaseCurrencyCode(): String = selectedCode

    /* ---------------- saved form amounts ---------------- */

    @JvmStatic
    var savedAmount: String?
        @JvmName("savedAmountValue") get() = preferences.getString(amountKey.first, amountKey.second)
        set(value) = putString(amountKey.first, value)

    /**
     * The property getter is renamed savedAmountValue on the JVM because its default name,
     * getSavedAmount, would clash with this function.
     */
    @JvmStatic fun getSavedAmount(): String? = savedAmount

    /**
     * Reads the same saved_amount value, so an investment amount and savedAmount are one stored
     * string.
     */
    @JvmStatic
    val savedInvestmentAmount: String?
        get() = savedAmount

    /**
     * Both read with their pair's empty default when nothing was stored.
     */
    @JvmStatic fun getLoanAmount(): String? = preferences.getString(LOAN_AMOUNT.first, LOAN_AMOUNT.second)
    @JvmStatic fun lastHousePrice(): String? = preferences.getString(homePriceKey.first, homePriceKey.second)

    /* ---------------- launch counter and the rate prompt ---------------- */

    @JvmStatic fun getLaunchCount(): Int = preferences.getInt(KEY_LAUNCH_COUNT, 0)
    /**
     * This is the only writer of launch_count; setCurrenciesCount forwards here.
     */
    @JvmStatic fun setLaunchCount(count: Int) = preferences.edit().putInt(KEY_LAUNCH_COUNT, count).apply()
    /**
     * getCurrenciesCount, getCounter, getOpenCount, getRateAttempts, getAdState and getFlowState
     * all return this one counter, which is 0 before the first write.
     */
    @JvmStatic fun getCurrenciesCount(): Int = getLaunchCount()
    @JvmStatic fun setCurrenciesCount(count: Int) = setLaunchCount(count)
    @JvmStatic fun getCounter(): Int = getLaunchCount()
    @JvmStatic fun getOpenCount(): Int = getLaunchCount()
    @JvmStatic fun getRateAttempts(): Int = getLaunchCount()
    @JvmStatic fun getAdState(): Int = getLaunchCount()
    @JvmStatic fun getFlowState(): Int = getLaunchCount()

    /** Lets the home screen offer the rate dialog on its next resume (see rateFlag). */
    @JvmStatic fun showRateDialog() = preferences.edit().putBoolean(rateFlag.first, true).apply()
    /**
     * reset, resetAdState and resetFlowState each only store rateFlag as true and leave the launch
     * counter unchanged.
     */
    @JvmStatic fun reset() = showRateDialog()
    @JvmStatic fun resetAdState() = showRateDialog()
    @JvmStatic fun resetFlowState() = showRateDialog()

    /**
     * A separate counter from launch_count, also 0 when absent.
     */
    @JvmStatic fun getShowQuick(): Int = preferences.getInt(KEY_SHOW_QUICK, 0)
    @JvmStatic fun setShowQuick(count: Int) = preferences.edit().putInt(KEY_SHOW_QUICK, count).apply()

    /* ---------------- guides ---------------- */

    @JvmStatic fun setGuideShown(show: Boolean) = preferences.edit().putBoolean(guideFlag.first, show).apply()
    /**
     * Writes show_intro_guide through SHOW_GUIDE_PREF, a different key from the language guide
     * above; both read true until false is stored.
     */
    @JvmStatic fun setShowIntroToast(show: Boolean) = preferences.edit().putBoolean(SHOW_GUIDE_PREF.first, show).apply()

    /* ---------------- timers ---------------- */

    /** Minutes between automatic rate refreshes. */
    @JvmStatic fun getUpdateInterval(): Int = preferences.getInt(KEY_UPDATE_INTERVAL, 5)
    /**
     * Returns the same value as getUpdateInterval, 5 when no interval was stored.
     */
    @JvmStatic fun getUpdateIntervalMinutes(): Int = getUpdateInterval()

    /**
     * Returns 0 when no start time was stored.
     */
    @JvmStatic fun cashCountStartTime(): Long = preferences.getLong(KEY_CASH_COUNT_START, 0L)
    /**
     * The limit below is wrapped in a new AtomicLong on each call, so changing that object saves
     * nothing; only the stored long, 5 when absent, persists.
     */
    @JvmStatic fun setCashCountStartTime(time: Long) = preferences.edit().putLong(KEY_CASH_COUNT_START, time).apply()
    /** Cash-count wait quota in minutes. */
    @JvmStatic fun cashCountLimit(): AtomicLong = AtomicLong(preferences.getLong(KEY_CASH_COUNT_LIMIT, 5L))

    /* ---------------- ad switches ---------------- */

    @JvmStatic fun isAdsEnabled(): Boolean = flag(KEY_ADS)
    /**
     * Every alias here reads ads_enabled, so a fresh install with no stored switch shows ads until
     * false is stored.
     */
    @JvmStatic fun adsEnabled(): Boolean = isAdsEnabled()
    @JvmStatic fun canShowAds(): Boolean = isAdsEnabled()
    @JvmStatic fun isAdEnabled(): Boolean = isAdsEnabled()
    @JvmStatic fun shouldShowAds(): Boolean = isAdsEnabled()
    @JvmStatic fun isAdsAllowed(): Boolean = isAdsEnabled()
    @JvmStatic fun shouldShowNativeAds(): Boolean = isAdsEnabled()

    /**
     * Each interstitial switch is its own key and reads as true when absent, so turning off
     * inters_enabled leaves the home, others, extra, next and back keys as they were.
     */
    @JvmStatic fun isInterstitialEnabled(): Boolean = flag(KEY_INTERS)
    @JvmStatic fun isIntersEnabled(): Boolean = isInterstitialEnabled()
    @JvmStatic fun shouldShowInterstitialAds(): Boolean = isInterstitialEnabled()
    @JvmStatic fun isIntersHomeEnabled(): Boolean = flag(KEY_INTERS_HOME)
    @JvmStatic fun isIntersOthersEnabled(): Boolean = flag(KEY_INTERS_OTHERS)
    @JvmStatic fun isIntersExtraEnabled(): Boolean = flag(KEY_INTERS_EXTRA)
    @JvmStatic fun isNextInterEnabled(): Boolean = flag(KEY_INTERS_NEXT)
    @JvmStatic fun isBackInterEnabled(): Boolean = flag(KEY_INTERS_BACK)
    @JvmStatic fun isIntervalAdEnabled(): Boolean = flag(KEY_INTERVAL_AD)
    @JvmStatic fun isRatingEnabled(): Boolean = flag(KEY_RATING)
    @JvmStatic fun isOnboarded(): Boolean = flag(KEY_ONBOARDED)
    @JvmStatic fun isOnline(): Boolean = flag(KEY_ONLINE)

    /**
     * Each native switch has its own key. isAd1Enabled, isAd3Enabled, isLanguageNativeEnabled and
     * isDelayedAdEnabled each read the same key as the line above them.
     */
    @JvmStatic fun isNativeOb1Enabled(): Boolean = flag(KEY_NATIVE_OB1)
    @JvmStatic fun isAd1Enabled(): Boolean = isNativeOb1Enabled()
    @JvmStatic fun isNativeOb3Enabled(): Boolean = flag(KEY_NATIVE_OB3)
    @JvmStatic fun isAd3Enabled(): Boolean = isNativeOb3Enabled()
    @JvmStatic fun isNativeLanguageEnabled(): Boolean = flag(KEY_NATIVE_LANGUAGE)
    @JvmStatic fun isLanguageNativeEnabled(): Boolean = isNativeLanguageEnabled()
    @JvmStatic fun isNativeLanguage2Enabled(): Boolean = flag(KEY_NATIVE_LANGUAGE2)
    @JvmStatic fun isDelayedAdEnabled(): Boolean = isNativeLanguage2Enabled()
    /**
     * Reads native_currency_unit with the pair's default of true, a different key from
     * native_currency on the next line.
     */
    @JvmStatic fun shouldShowStartAd(): Boolean = flag(nativeCurrencyUnitKey.first, nativeCurrencyUnitKey.second)
    @JvmStatic fun isNativeCurrencyEnabled(): Boolean = flag(KEY_NATIVE_CURRENCY)
    @JvmStatic fun isNativeCashCountEnabled(): Boolean = flag(KEY_NATIVE_CASH_COUNT)
    @JvmStatic fun isNativePersonalLoanEnabled(): Boolean = flag(KEY_NATIVE_PERSONAL_LOAN)
    @JvmStatic fun isNativePersonalDetailEnabled(): Boolean = flag(KEY_NATIVE_PERSONAL_DETAIL)
    @JvmStatic fun isNativeHouseEnabled(): Boolean = flag(KEY_NATIVE_HOUSE)
    @JvmStatic fun isNativeCarEnabled(): Boolean = flag(KEY_NATIVE_CAR)
    @JvmStatic fun isNativeBusinessEnabled(): Boolean = flag(KEY_NATIVE_BUSINESS)
    @JvmStatic fun isNativeFixedDepositEnabled(): Boolean = flag(KEY_NATIVE_FIXED_DEPOSIT)
    @JvmStatic fun isNativeRecurringDepositEnabled(): Boolean = flag(KEY_NATIVE_RECURRING_DEPOSIT)

    /**
     * Kotlin keeps an is-prefixed property name for its getter, so Java calls
     * isPersonalLoanAdEnabled(); it reads the personal-loan native switch.
     */
    @JvmStatic
    val isPersonalLoanAdEnabled: Boolean
        get() = isNativePersonalLoanEnabled()

    /**
     * Reads native_fixed_deposit through isNativeFixedDepositEnabled, so both give the same value.
     */
    @JvmStatic
    val isFixedDepositAdEnabled: Boolean
        get() = isNativeFixedDepositEnabled()

    /**
     * Stores the click flag with apply(); both true and false are written, so a false is kept
     * rather than removed.
     */
    @JvmStatic fun setLanguageAdClicked(clicked: Boolean) =
        preferences.edit().putBoolean(KEY_LANGUAGE_AD_CLICKED, clicked).apply()

    @JvmStatic fun setOnboardingAdClicked(clicked: Boolean) =
        preferences.edit().putBoolean(KEY_ONBOARDING_AD_CLICKED, clicked).apply()

    /* ---------------- purchase state (false until a purchase stores it) ---------------- */

    @JvmStatic fun isPremium(): Boolean = flag(KEY_PREMIUM, false)
    @JvmStatic fun isPremiumUser(): Boolean = isPremium()
    @JvmStatic fun isSubscribed(): Boolean = flag(KEY_SUBSCRIBED, false)
    @JvmStatic fun isTrialActive(): Boolean = flag(KEY_TRIAL_ACTIVE, false)
    @JvmStatic fun isAdsRemoved(): Boolean = flag(KEY_ADS_REMOVED, false)
}
