/*
 * Runs once the consent form step ends. It logs the error, if any, and cancels the splash's
 * pending consentJob. Then it either starts ad loading when consent allows ads, or moves straight
 * on to the language screen.
 */
package currency.converter.exchange.ui.activity;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final SplashActivity activity;

    public ConsentFormDismissListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // When formError is null, both format arguments are null and the logged line reads null:
        // null.
        String message = String.format("%s: %s", Arrays.copyOf(new Object[]{formError != null ? Integer.valueOf(formError.getErrorCode()) : null, formError != null ? formError.getMessage() : null}, 2));
        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
        Log.w("@@@XXX", message);
        Job consentJob = splashActivity.consentJob;
        if (consentJob != null) {
            consentJob.cancel((CancellationException) null);
        }
        // consentInformation must already be set on the activity. Otherwise this throws instead of
        // choosing either path.
        if (splashActivity.consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        } else if (splashActivity.consentInformation.canRequestAds()) {
            splashActivity.loadAds();
        } else {
            splashActivity.continueToLanguageScreen();
        }
    }
}
