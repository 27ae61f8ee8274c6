/*
 * Drives ResumeAdManager by hand through the activity-start and process-start callbacks and reads
 * which activity it launches, idling Robolectric's main looper in between. setUp registers an
 * excluded screen, loads the shared interstitial pool, marks other interstitials as allowed, then
 * drops whatever those steps started. The single test runs its cases in order on the same manager,
 * so each case starts from the state the one before it left.
 */
package resumead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.ads.AdActivity;
import currency.converter.exchange.ads.AdUnits;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import splashad.AdState;

/** When the resume ad shows: not on an excluded screen, after an ad click or a permission flow; then on a plain screen. */
@RunWith(RobolectricTestRunner.class)
public class ResumeAdManagerTest {

    public static class PlainActivity extends Activity {
    }

    public static class ExcludedActivity extends Activity {
    }

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        ResumeAdManager.INSTANCE.getExcludedActivities().add(ExcludedActivity.class);
        ResumeAdManager.INSTANCE.onStart(ProcessLifecycleOwner.get()); // drops an ad click another test left
        AdUnits.interOthersPool.enabled = true;
        AdUnits.interOthersPool.load(app, 25_000L, 2, null);
        AdState.safeForOtherInters = true;
        shadowOf(Looper.getMainLooper()).idle();
        // Empties Robolectric's queue of started activities so that foreground sees only what the
        // manager itself starts.
        while (shadowOf(app).getNextStartedActivity() != null) { /* drop what set-up started */ }
    }

    /** The process comes to the foreground on the activity; returns the screen it started, if any. */
    private Intent foreground(Activity activity) {
        ResumeAdManager.INSTANCE.onActivityStarted(activity);
        ResumeAdManager.INSTANCE.onStart(ProcessLifecycleOwner.get());
        // Idling lets any ad launch the manager posted run before the started activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void noResumeAdOnAnExcludedScreenOrAfterAnAdClickOrAPermissionFlow() {
        assertNull(foreground(Robolectric.buildActivity(ExcludedActivity.class).setup().get()));

        Activity plain = Robolectric.buildActivity(PlainActivity.class).setup().get();
        ResumeAdManager.notifyAdClicked();
        assertNull(foreground(plain));

        ResumeAdManager.INSTANCE.setActivityRules(new ActivityRuleSet(new ActivityRule[]{new ActivityRule(null)}));
        ResumeAdManager.notifyPermissionFlow();
        assertNull(foreground(plain));

        // The same plain screen, brought to the foreground once more after those cases, now gets
        // the ad, launched as the ads library's AdActivity.
        assertEquals(AdActivity.class.getName(), foreground(plain).getComponent().getClassName());
    }
}
