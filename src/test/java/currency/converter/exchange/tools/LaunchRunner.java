/*
 * Boots the app in a single Robolectric test. It points the API at RatesServer unless a URL is
 * given, sets the screen qualifiers, creates the manifest's content providers and starts the first
 * activity, then follows up to launch.hops started activities, closing any full-screen ad on the
 * way. Each screen gets simulated looper time, and when nothing has been started yet the loop
 * polls in real time so work on other threads can finish. The last activity reached is written by
 * report as an indented view tree and, when it has a size, as a PNG drawn with native graphics.
 */
package currency.converter.exchange.tools;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import api.ApiClient;
import com.google.android.gms.ads.AdActivity;
import currency.converter.exchange.stubserver.RatesServer;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would, under Robolectric: the manifest's content providers, then the launcher activity
 * (or -Dlaunch.activity), lets the main looper run (-Dlaunch.idleMs per screen) and follows the activities it starts
 * (-Dlaunch.hops, 0 to stay on the first). Prints the screen it ends on as a view tree and writes it as a PNG to
 * target/launch/. Not a test: surefire does not pick it up; Launch runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchRunner {

    @Test
    public void launch() throws Exception {
        // The app's exchange-rate API is the local stand-in server unless -Dcurrency.api.baseUrl names another.
        if (System.getProperty(ApiClient.BASE_URL_PROPERTY) == null) {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, RatesServer.start());
        }
        // Set before any activity exists, so every screen is laid out at this size and density;
        // launch.qualifiers overrides the default.
        RuntimeEnvironment.setQualifiers(System.getProperty("launch.qualifiers", "w360dp-h640dp-xhdpi"));
        android.app.Application app = ApplicationProvider.getApplicationContext();
        String pkg = app.getPackageName();
        // Providers are created before the first activity, as on a device, where they start with
        // the process.
        startProviders(app, pkg);

        String name = System.getProperty("launch.activity", "");
        // An empty launch.activity means the manifest's launcher intent; otherwise the class name
        // is resolved within the app's package.
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setClassName(pkg, name);
        long idle = Long.getLong("launch.idleMs", 3000);
        // With the defaults, each screen gets 3000 ms of looper time and at most 8 further screens
        // are followed.
        int hops = Integer.getInteger("launch.hops", 8);

        Activity activity = start(intent, idle);
        for (int i = 0; i < hops; i++) {
            // The screen may start the next one after work on other threads (downloads, ads): wait for it in real
            // time too, up to -Dlaunch.waitMs.
            Intent next = shadowOf(app).getNextStartedActivity();
            // The deadline is reset for each hop, so the whole run can wait up to hops ×
            // launch.waitMs, which is 8 × 20000 ms = 160 s with the defaults.
            long deadline = System.currentTimeMillis() + Long.getLong("launch.waitMs", 20000);
            while (next == null && System.currentTimeMillis() < deadline) {
                // Each pass gives background threads 50 ms of real time, then advances the looper
                // 500 ms so their posted callbacks and delayed messages run.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                next = shadowOf(app).getNextStartedActivity();
            }
            // Ends the walk when nothing was started or the intent names no component, keeping the
            // current activity for the report.
            if (next == null || next.getComponent() == null) break;
            System.out.println("launch: " + activity.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            if (next.getComponent().getClassName().equals(AdActivity.class.getName())) {
                // A full-screen ad: shown, then closed with Back as a user would.
                ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, next).setup();
                // The ad is finished and taken through the rest of its lifecycle. activity is left
                // unchanged, so the next hop looks for what follows the ad.
                ad.get().finish();
                ad.pause().stop().destroy();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idle));
                // continue still uses up one hop, so ads count toward launch.hops.
                continue;
            }
            activity = start(next, idle);
        }
        report(activity);
    }

    public static void startProviders(android.app.Application app, String pkg) throws Exception {
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PROVIDERS).providers;
        // Returns without work when the package declares no providers.
        if (providers == null) return;
        for (ProviderInfo info : providers) {
            Class<? extends android.content.ContentProvider> cls =
                    Class.forName(info.name).asSubclass(android.content.ContentProvider.class);
            // Each provider class is loaded by its manifest name and created under its manifest
            // authority; a class not on the classpath throws and ends the launch.
            Robolectric.buildContentProvider(cls).create(info.authority);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent, long idleMs) throws ClassNotFoundException {
        // The intent must carry an explicit component. The activity is taken through setup to
        // resumed, then the looper runs idleMs of simulated time.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idleMs));
        return activity;
    }

    private static void report(Activity activity) throws Exception {
        // Works from the decor view, so the window's frame and its content are both captured.
        View root = activity.getWindow().getDecorView();
        StringBuilder dump = new StringBuilder(activity.getClass().getName()).append('\n');
        dumpView(root, 0, dump);
        System.out.print(dump);
        File dir = new File("target/launch");
        dir.mkdirs();
        String base = activity.getClass().getSimpleName();
        // Files are named after the activity's simple name, so a later run that ends on the same
        // screen overwrites them.
        Files.write(new File(dir, base + ".txt").toPath(), dump.toString().getBytes(StandardCharsets.UTF_8));
        // A root that was never laid out has zero size, and createBitmap rejects that, so the PNG
        // is skipped while the text dump is still written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
                // The quality of 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.out.println("launch: wrote target/launch/" + base + ".txt and .png");
    }

    private static void dumpView(View view, int depth, StringBuilder out) {
        // A GONE view is left out together with its whole subtree, while INVISIBLE views are kept
        // and marked.
        if (view.getVisibility() == View.GONE) return;
        // Each line is indented two spaces per depth, then gives the class, the #id name and
        // bounds such as [0,24 360x48], then any text and hint.
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view.getVisibility() == View.INVISIBLE) out.append(" (invisible)");
        out.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) out.append(" \"").append(text.getText()).append('"');
            if (text.getHint() != null) out.append(" hint=\"").append(text.getHint()).append('"');
        }
        // The count comes from the adapter, so it covers all items, not only the rows on screen.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            out.append(" items=").append(((RecyclerView) view).getAdapter().getItemCount());
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dumpView(group.getChildAt(i), depth + 1, out);
        }
    }
}
