/*
 * Handles the outcome of a consent information update for the splash screen. On success it asks
 * the consent library to load and show the form only if one is required, passing a
 * ConsentFormDismissListener that later chooses between loading ads and continuing. On failure it
 * logs the error, cancels consentJob and continues without ads.
 */
package currency.converter.exchange.ui.activity;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final SplashActivity activity;

    public ConsentInfoUpdateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // Unlike the dismiss listener, this reads formError without a null check, so this path
        // relies on the library passing a non-null error.
        String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
        Log.w("@@@XXX", message);
        // If a consentJob is pending, it is cancelled. The splash then continues to the
        // language screen, so a failed request does not stop startup.
        Job consentJob = splashActivity.consentJob;
        if (consentJob != null) {
            consentJob.cancel((CancellationException) null);
        }
        splashActivity.continueToLanguageScreen();
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The library calls the dismiss listener both after the form closes and when no form is
        // required, so both cases reach the same decision about ads.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, new ConsentFormDismissListener(splashActivity));
    }
}
