/*
 * Receives the ad SDK's initialization result and posts SplashTask mode 0 to the splash activity's
 * main thread through runOnUiThread. The status is only null-checked and never inspected, so the
 * splash flow continues whatever it reports.
 */
package currency.converter.exchange.ui.activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdsInitializationListener implements OnInitializationCompleteListener {
    public final SplashActivity activity;

    public AdsInitializationListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullParameter(initializationStatus, "it");
        splashActivity.runOnUiThread(new SplashTask(splashActivity, 0));
    }
}
