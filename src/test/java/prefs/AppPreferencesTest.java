/*
 * Checks that the count raised through setCurrenciesCount reads back through getCounter, and that
 * reset then stores rateFlag's key as true. setUp points both preference singletons at the app's
 * private files before any call.
 */
package prefs;

import static org.junit.Assert.assertEquals;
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

/** The settings store: the launch count that lets the rate prompt show. */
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
    public void secondLaunchThenHomeAllowsTheRateDialog() {
        // Each line reads the count and writes it back plus one, so from an empty store it goes 0,
        // 1, 2.
        AppPreferences.setCurrenciesCount(AppPreferences.getCurrenciesCount() + 1);
        AppPreferences.setCurrenciesCount(AppPreferences.getCurrenciesCount() + 1);
        assertEquals(2, AppPreferences.getCounter());
        AppPreferences.reset();
        assertTrue(AppPreferences.preferences.getBoolean(AppPreferences.rateFlag.getFirst(), false));
    }
}
