package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import adprefs.AdPreferences;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings store: the names that read one value, the defaults, and the purchase flags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPreferencesTest {

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        AppPreferences.preferences = context.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE);
        AdPreferences.preferences = context.getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE);
    }

    @Test
    public void defaults() {
        assertEquals("", AppPreferences.getLanguage());
        assertEquals("", AppPreferences.getBaseCurrency());
        assertEquals("", AppPreferences.getTargetCurrency());
        assertEquals(5, AppPreferences.getUpdateInterval());
        assertEquals(0, AppPreferences.getLaunchCount());
        assertEquals(5L, AppPreferences.cashCountLimit().get());
        assertTrue(AppPreferences.isAdsEnabled());
        assertTrue(AppPreferences.isInterstitialEnabled());
        assertTrue(AppPreferences.isNativeLanguageEnabled());
        assertTrue(AppPreferences.shouldShowStartAd());
        assertFalse(AppPreferences.preferences.getBoolean(AppPreferences.rateFlag.getFirst(), AppPreferences.rateFlag.getSecond()));
        assertEquals(-1L, (long) AdPreferences.LAST_TIMESTAMP.getSecond());
    }

    @Test
    public void purchaseFlagsStayOffUntilStored() {
        assertFalse(AppPreferences.isPremium());
        assertFalse(AppPreferences.isPremiumUser());
        assertFalse(AppPreferences.isSubscribed());
        assertFalse(AppPreferences.isTrialActive());
        assertFalse(AppPreferences.isAdsRemoved());
    }

    @Test
    public void namesOfOneValueReadTheSameKey() {
        AppPreferences.setLanguage("fr");
        assertEquals("fr", AppPreferences.savedLanguage());

        AppPreferences.setBaseCurrency("JPY");
        assertEquals("JPY", AppPreferences.fromCode());
        assertEquals("JPY", AppPreferences.getSourceCurrency());
        assertEquals("JPY", AppPreferences.getSavedCurrency());
        assertEquals("JPY", AppPreferences.selectedCurrency());
        AppPreferences.setCurrencyCodeTo("EUR");
        assertEquals("EUR", AppPreferences.toCode());
        assertEquals("EUR", AppPreferences.getTargetCurrencyCode());

        AppPreferences.saveSelectedCode("GBP");
        assertEquals("GBP", AppPreferences.getSelectedCode());
        assertEquals("GBP", AppPreferences.getLoanCurrencyCode());
        assertEquals("GBP", AppPreferences.getBaseCurrencyCode());

        AppPreferences.preferences.edit().putString(AppPreferences.amountKey.getFirst(), "1200").apply();
        assertEquals("1200", AppPreferences.getSavedAmount());
        assertEquals("1200", AppPreferences.getSavedInvestmentAmount());

        assertEquals(AppPreferences.adTypePref.getFirst(), AppPreferences.adSizePreference.getFirst());
        AppPreferences.setGuideShown(false);
        assertFalse(AppPreferences.preferences.getBoolean(AppPreferences.guideFlag.getFirst(), true));
    }

    @Test
    public void secondLaunchThenHomeAllowsTheRateDialog() {
        AppPreferences.setCurrenciesCount(AppPreferences.getCurrenciesCount() + 1);
        AppPreferences.setCurrenciesCount(AppPreferences.getCurrenciesCount() + 1);
        assertEquals(2, AppPreferences.getCounter());
        AppPreferences.reset();
        assertTrue(AppPreferences.preferences.getBoolean(AppPreferences.rateFlag.getFirst(), false));
    }
}
