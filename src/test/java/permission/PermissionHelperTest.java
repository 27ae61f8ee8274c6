package permission;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.lifecycle.ProcessLifecycleOwner;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** When the resume ad is asked for: foreground on a plain screen, not after an ad click or on an excluded screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    public static class PlainActivity extends Activity {
    }

    public static class ExcludedActivity extends Activity {
    }

    @Before
    public void setUp() {
        PermissionHelper.INSTANCE.getExcludedActivities().clear();
        PermissionHelper.INSTANCE.getExcludedActivities().add(ExcludedActivity.class);
        PermissionHelper.INSTANCE.onStart(ProcessLifecycleOwner.get()); // drops an ad click another test left
        ShadowLog.clear();
    }

    private int resumeDecisions() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PermissionHelper");
        return logs.size();
    }

    private void foreground(Activity activity) {
        PermissionHelper.INSTANCE.onActivityStarted(activity);
        PermissionHelper.INSTANCE.onStart(ProcessLifecycleOwner.get());
    }

    @Test
    public void foregroundOnPlainScreenAsksForTheAd() {
        foreground(Robolectric.buildActivity(PlainActivity.class).setup().get());
        assertEquals(1, resumeDecisions());
    }

    @Test
    public void excludedScreenGetsNoAd() {
        foreground(Robolectric.buildActivity(ExcludedActivity.class).setup().get());
        assertEquals(0, resumeDecisions());
    }

    @Test
    public void returnFromAdClickGetsNoAdOnce() {
        Activity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();
        PermissionHelper.notifyAdClicked();
        foreground(activity);
        assertEquals(0, resumeDecisions());
        foreground(activity);
        assertEquals(1, resumeDecisions());
    }

    @Test
    public void returnFromPermissionFlowGetsNoAd() {
        PermissionHelper.INSTANCE.setActivityRules(new ActivityRuleSet(new ActivityRule[]{new ActivityRule(null)}));
        Activity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();
        PermissionHelper.ensurePermissions();
        foreground(activity);
        assertEquals(0, resumeDecisions());
    }
}
