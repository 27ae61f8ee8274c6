/*
 * Builds every ad pool the app uses inside the static initializer, so all pools exist as soon as
 * any field is first read. Each pool wraps exactly one unit. Its enabled flag is read from
 * AppPreferences at that moment, and for some pools it is combined with other flags. Language and
 * onboarding native units get a SwitchingAdCallback whose type selects how clicks and paid events
 * are handled, while the other native units go through createNativeUnit, which attaches an
 * AliasedAdCallback. Interstitial units take only an id and a name here.
 * AppPreferences.preferences must already be set before first access, or class initialization
 * throws.
 */
package currency.converter.exchange.ads;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import adpools.IntersAdPool;
import adpools.InterstitialAdUnit;
import adpools.NativeAdPool;
import adpools.NativeAdUnit;

import kotlin.Pair;

import prefs.AppPreferences;

public abstract class AdUnits {
    /**
     * Assigned once in the static block below; each native pool holds a single unit built there.
     */
    public static final NativeAdPool nativeOb1Pool;
    public static final NativeAdPool nativeOb3Pool;
    public static final NativeAdPool nativeLanguagePool;
    public static final NativeAdPool nativeLanguage2Pool;
    public static final NativeAdPool nativeCurrencyUnitPool;
    public static final NativeAdPool nativeCurrencyPool;
    public static final NativeAdPool nativeCurrencyTargetPool;
    public static final NativeAdPool nativeCashCountPool;
    /**
     * Interstitial pools: home and others follow preference flags, while splash starts disabled.
     */
    public static final IntersAdPool interHomePool;
    public static final IntersAdPool interOthersPool;
    public static final IntersAdPool interSplashPool;
    public static final NativeAdPool nativePersonalLoanPool;
    public static final NativeAdPool nativePersonalDetailPool;
    public static final NativeAdPool nativeHousePool;
    public static final NativeAdPool nativeCarPool;
    public static final NativeAdPool nativeBusinessPool;
    public static final NativeAdPool nativeFixedDepositPool;
    public static final NativeAdPool nativeRecurringDepositPool;

    static {
        // Type 1 makes clicks set the language-clicked flag and tags paid events with the
        // NativeLanguage1 label. The second argument is the alias printed when a load fails, and
        // the third is the unit id passed to paid-event logging.
        SwitchingAdCallback languageCallback = new SwitchingAdCallback(1, "native_language_unit", "ca-app-pub-0000000000000000/0000000001");
        // Same id and alias as its callback; the language2 unit below is the only native unit here
        // built with false as the second argument.
        NativeAdUnit languageUnit = new NativeAdUnit("ca-app-pub-0000000000000000/0000000001", true, "native_language_unit", languageCallback);
        // Type 0 behaves like type 1, except that paid events with response info are tagged
        // NativeLanguage2.
        SwitchingAdCallback language2Callback = new SwitchingAdCallback(0, "native_language2_unit", "ca-app-pub-0000000000000000/0000000002");
        NativeAdUnit language2Unit = new NativeAdUnit("ca-app-pub-0000000000000000/0000000002", false, "native_language2_unit", language2Callback);
        InterstitialAdUnit interHomeUnit = new InterstitialAdUnit("ca-app-pub-0000000000000000/0000000003", "inters_home_unit");
        InterstitialAdUnit interOthersUnit = new InterstitialAdUnit("ca-app-pub-0000000000000000/0000000004", "inters_others_unit");
        InterstitialAdUnit interSplashUnit = new InterstitialAdUnit("ca-app-pub-0000000000000000/0000000000", "inters_splash_unit");
        // Type 2 is shared by both onboarding units: clicks set the onboarding-clicked flag, and
        // both paid-event paths log under NativeOB.
        SwitchingAdCallback ob1Callback = new SwitchingAdCallback(2, "native_ob1_unit1", "ca-app-pub-0000000000000000/0000000005");
        NativeAdUnit ob1Unit = new NativeAdUnit("ca-app-pub-0000000000000000/0000000005", true, "native_ob1_unit1", ob1Callback);
        SwitchingAdCallback ob3Callback = new SwitchingAdCallback(2, "native_ob3_unit1", "ca-app-pub-0000000000000000/0000000006");
        NativeAdUnit ob3Unit = new NativeAdUnit("ca-app-pub-0000000000000000/0000000006", true, "native_ob3_unit1", ob3Callback);
        // Arguments are the unit id, the alias, then the analytics label; createNativeUnit
        // rearranges them for the callback.
        NativeAdUnit currencyUnitUnit = AdUnits.createNativeUnit("ca-app-pub-0000000000000000/0000000007", "native_currency_unit", "NativeCurrencyUnit");
        NativeAdUnit currencyUnit = AdUnits.createNativeUnit("ca-app-pub-0000000000000000/0000000008", "native_currency", "NativeCurrency");
        NativeAdUnit currencyTargetUnit = AdUnits.createNativeUnit("ca-app-pub-0000000000000000/0000000009", "native_currency_target", "NativeTargetCurrency");
        NativeAdUnit cashCountUnit = AdUnits.createNativeUnit("ca-app-pub-0000000000000000/0000000010", "native_cash_count_result", "NativeCashCountResult");
        NativeAdUnit personalLoanUnit = AdUnits.createNativeUnit("ca-app-pub-0000000000000000/0000000011", "native_personal_loan", "NativePersonal");
        NativeAdUnit personalDetailUnit = AdUnits.createNativeUnit("ca-app-pub-0000000000000000/0000000012", "native_personal_detail", "NativePersonalDetail");
        NativeAdUnit carUnit = AdUnits.createNativeUnit("ca-app-pub-0000000000000000/0000000013", "native_car", "NativeCarDetail");
        NativeAdUnit houseUnit = AdUnits.createNativeUnit("ca-app-pub-0000000000000000/0000000014", "native_house", "NativeHouseDetail");
        NativeAdUnit businessUnit = AdUnits.createNativeUnit("ca-app-pub-0000000000000000/0000000015", "native_business", "NativeBusinessDetail");
        NativeAdUnit fixedDepositUnit = AdUnits.createNativeUnit("ca-app-pub-0000000000000000/0000000016", "native_fixed_deposit", "NativeFixedDepositDetail");
        NativeAdUnit recurringDepositUnit = AdUnits.createNativeUnit("ca-app-pub-0000000000000000/0000000017", "native_recurring_deposit", "NativeRecurringDepositDetail");
        // Pool arguments are the unit array, the pool name and the enabled flag as evaluated right
        // now.
        nativeOb1Pool = new NativeAdPool(new NativeAdUnit[]{ob1Unit}, "native_ob1_pool", AppPreferences.isNativeOb1Enabled());
        nativeOb3Pool = new NativeAdPool(new NativeAdUnit[]{ob3Unit}, "native_ob3_pool", AppPreferences.isNativeOb3Enabled());
        nativeLanguagePool = new NativeAdPool(new NativeAdUnit[]{languageUnit}, "native_language_pool", AppPreferences.isNativeLanguageEnabled());
        // Enabled only when both language flags are true, so switching off the first language flag
        // also switches this pool off.
        nativeLanguage2Pool = new NativeAdPool(new NativeAdUnit[]{language2Unit}, "native_language2_pool", AppPreferences.isNativeLanguageEnabled() && AppPreferences.isNativeLanguage2Enabled());
        // Kotlin lateinit check: a null preferences field throws
        // UninitializedPropertyAccessException and aborts class initialization. The throw null
        // after it is never reached and only satisfies the compiler.
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        if(sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // The key is a pair of preference name and default value; the default is returned when
        // that name was never stored.
        Pair currencyUnitKey = AppPreferences.nativeCurrencyUnitKey;
        boolean currencyUnitEnabled = sharedPreferences.getBoolean(((String)currencyUnitKey.getFirst()), ((Boolean)currencyUnitKey.getSecond()));
        nativeCurrencyUnitPool = new NativeAdPool(new NativeAdUnit[]{currencyUnitUnit}, "native_currency_unit_pool", currencyUnitEnabled);
        // The currency and target-currency pools share one flag, so they switch on or off
        // together.
        nativeCurrencyPool = new NativeAdPool(new NativeAdUnit[]{currencyUnit}, "native_currency_pool", AppPreferences.isNativeCurrencyEnabled());
        nativeCurrencyTargetPool = new NativeAdPool(new NativeAdUnit[]{currencyTargetUnit}, "native_currency_target_pool", AppPreferences.isNativeCurrencyEnabled());
        nativeCashCountPool = new NativeAdPool(new NativeAdUnit[]{cashCountUnit}, "native_cash_count_pool", AppPreferences.isNativeCashCountEnabled());
        // Needs the global interstitial flag and the home flag both on. The home and others pools
        // pass 2000L and false, while the splash pool passes 0L.
        interHomePool = new IntersAdPool(new InterstitialAdUnit[]{interHomeUnit}, "inter_home_pool", AppPreferences.isIntersEnabled() && AppPreferences.isIntersHomeEnabled(), 2000L, false);
        // Enabled when the global flag is on and either the others flag or the extra flag is on;
        // for example, global true, others false and extra true gives true.
        interOthersPool = new IntersAdPool(new InterstitialAdUnit[]{interOthersUnit}, "inter_others_pool", AppPreferences.isIntersEnabled() && (AppPreferences.isIntersOthersEnabled() || AppPreferences.isIntersExtraEnabled()), 2000L, false);
        // Off until the splash (SplashAdCallback.loadSplashAds) switches it on and loads it.
        interSplashPool = new IntersAdPool(new InterstitialAdUnit[]{interSplashUnit}, "inter_splash_pool", false, 0L, false);
        nativePersonalLoanPool = new NativeAdPool(new NativeAdUnit[]{personalLoanUnit}, "native_personal_loan_pool", AppPreferences.isNativePersonalLoanEnabled());
        nativePersonalDetailPool = new NativeAdPool(new NativeAdUnit[]{personalDetailUnit}, "native_personal_detail_pool", AppPreferences.isNativePersonalDetailEnabled());
        nativeHousePool = new NativeAdPool(new NativeAdUnit[]{houseUnit}, "native_house_pool", AppPreferences.isNativeHouseEnabled());
        nativeCarPool = new NativeAdPool(new NativeAdUnit[]{carUnit}, "native_car_pool", AppPreferences.isNativeCarEnabled());
        nativeBusinessPool = new NativeAdPool(new NativeAdUnit[]{businessUnit}, "native_business_pool", AppPreferences.isNativeBusinessEnabled());
        nativeFixedDepositPool = new NativeAdPool(new NativeAdUnit[]{fixedDepositUnit}, "native_fixed_deposit_pool", AppPreferences.isNativeFixedDepositEnabled());
        nativeRecurringDepositPool = new NativeAdPool(new NativeAdUnit[]{recurringDepositUnit}, "native_recurring_deposit_pool", AppPreferences.isNativeRecurringDepositEnabled());
    }

    /**
     * Rearranges its arguments: s is the unit id, s1 the alias and s2 the label, and the callback
     * receives them as alias, label, id. For the cash-count unit, paid events with info are logged
     * under "NativeCashCountResult native_cash_count_result", with the unit id as the second
     * argument.
     */
    public static NativeAdUnit createNativeUnit(String s, String s1, String s2) {
        AliasedAdCallback callback = new AliasedAdCallback(s1, s2, s);
        return new NativeAdUnit(s, true, s1, callback);
    }
}
