/*
 * One listener class that serves several ad roles, chosen by the type passed to the constructor.
 * Types 0 and 1 serve the language native ads and type 2 serves the onboarding ones; for these,
 * payload is the alias used in load-failure logs and extra is the unit id used in paid-event logs.
 * Type 3 drives the splash interstitial: payload is a wrapped AdListenerBase that receives
 * forwarded events, extra is a Context, and the handlers update the shared AdState (loading
 * dialog, adFailed, showStatus, stored jobs) around those forwards. Any other type value reaches
 * only the default branches, which forward clicks, load failures and paid events with info, and
 * send show failures to the base class.
 */
package currency.converter.exchange.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fenvano.ads.SplashIntersAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import splashad.AdState;

import adpools.AdListenerBase;

import resumead.ResumeAdManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import preloadad.PreloadAdRunnable;

import prefs.AppPreferences;

import analytics.AdEventLogger;

public final class SwitchingAdCallback extends AdListenerBase {
    public final int type;
    /**
     * An alias String for types 0 to 2, or a wrapped listener for other types; it may be null
     * there, so every forward checks it first.
     */
    public final Object payload;
    /**
     * A unit id String for types 0 to 2, or a Context for type 3.
     */
    public final Object extra;

    /**
     * The type is not checked; a value outside 0 to 3 gets only the default branches.
     */
    public SwitchingAdCallback(int i, Object payload, Object extra) {
        super();
        this.type = i;
        this.payload = payload;
        this.extra = extra;
    }

    @Override  // adpools.AdListenerBase
    public final void onAdClicked(String s) {
        // Checked before the switch, so every type validates the id.
        Intrinsics.checkNotNullParameter(s, "adUnitId");
        switch(this.type) {
            // Types 0 and 1 both mark the language ad as clicked; they differ only in their
            // paid-event labels.
            case 0: {
                ResumeAdManager.notifyAdClicked();
                AppPreferences.setLanguageAdClicked(true);
                return;
            }
            case 1: {
                ResumeAdManager.notifyAdClicked();
                AppPreferences.setLanguageAdClicked(true);
                return;
            }
            // Onboarding ads record their own clicked flag instead.
            case 2: {
                ResumeAdManager.notifyAdClicked();
                AppPreferences.setOnboardingAdClicked(true);
                return;
            }
            default: {
                // Types 3 and above pass the click on; a null payload drops it.
                AdListenerBase listener = (AdListenerBase)this.payload;
                if(listener != null) {
                    listener.onAdClicked(s);
                }
            }
        }
    }

    @Override  // adpools.AdListenerBase
    public final void onAdShowed(String s) {
        switch(this.type) {
            case 3: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                // Dismissing the dialog is guarded, so an exception there still lets the coroutine
                // start and the listener be told.
                try {
                    Log.e("@@@XXX", "adShown loadingDialog = " + AdState.loadingDialog);
                    Dialog dialog = AdState.loadingDialog;
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                }
                // Starts SplashIntersAds.closedDelay in the shared AdState scope without waiting
                // for it to finish.
                BuildersKt.launch(AdState.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, SplashIntersAds.closedDelay);
                AdListenerBase listener = (AdListenerBase)this.payload;
                if(listener != null) {
                    listener.onAdShowed(s);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
            }
        }
    }

    @Override  // adpools.AdListenerBase
    public final void onAdFailedToShow(String s, AdError error) {
        switch(this.type) {
            case 3: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                // adFailed is set before the wrapped listener runs, and showStatus becomes FAIL
                // after it, so observers of showStatus see the flag already set.
                AdState.adFailed = true;
                AdListenerBase listener = (AdListenerBase)this.payload;
                if(listener != null) {
                    listener.onAdFailedToShow(s, error);
                }
                AdState.showStatus.setValue(SplashIntersAds.ShowStatus.FAIL);
                try {
                    Dialog dialog = AdState.loadingDialog;
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                }
                // break ends the switch just as the returns elsewhere do.
                break;
            }
            default: {
                // Types other than 3 fall back to the base handler.
                super.onAdFailedToShow(s, error);
            }
        }
    }

    @Override  // adpools.AdListenerBase
    public final void onAdFailedToLoad(String s, AdError error) {
        switch(this.type) {
            // Types 0, 1 and 2 log the same way using the payload alias. For example, the first
            // onboarding unit prints alias native_ob1_unit1 followed by the error domain, code and
            // message.
            case 0: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                String s1 = (String)this.payload;
                String s2 = String.format("alias: %s ,domain: %s, code: %d, message: %s", Arrays.copyOf(new Object[]{s1, error.getDomain(), error.getCode(), error.getMessage()}, 4));
                Intrinsics.checkNotNullExpressionValue(s2, "format(format, *args)");
                Log.e("@@@XXX", s2);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                String s3 = (String)this.payload;
                String s4 = String.format("alias: %s ,domain: %s, code: %d, message: %s", Arrays.copyOf(new Object[]{s3, error.getDomain(), error.getCode(), error.getMessage()}, 4));
                Intrinsics.checkNotNullExpressionValue(s4, "format(format, *args)");
                Log.e("@@@XXX", s4);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                String s5 = (String)this.payload;
                String s6 = String.format("alias: %s ,domain: %s, code: %d, message: %s", Arrays.copyOf(new Object[]{s5, error.getDomain(), error.getCode(), error.getMessage()}, 4));
                Intrinsics.checkNotNullExpressionValue(s6, "format(format, *args)");
                Log.e("@@@XXX", s6);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                // Also reached by type 3, where the shared flag is set before the wrapped listener
                // hears of the failure.
                AdState.adFailed = true;
                AdListenerBase listener = (AdListenerBase)this.payload;
                if(listener != null) {
                    listener.onAdFailedToLoad(s, error);
                }
            }
        }
    }

    @Override  // adpools.AdListenerBase
    public final void onAdImpression(String s) {
        switch(this.type) {
            // Only type 3 forwards impressions; every other type just checks the id.
            case 3: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                AdListenerBase listener = (AdListenerBase)this.payload;
                if(listener != null) {
                    listener.onAdImpression(s);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
            }
        }
    }

    @Override  // adpools.AdListenerBase
    public final void onPaidEvent(AdValue value) {
        switch(this.type) {
            // Only onboarding ads log paid events that arrive without response info.
            case 2: {
                Intrinsics.checkNotNullParameter(value, "value");
                AdEventLogger.logPaidEvent("NativeOB", ((String)this.extra), value, null);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(value, "value");
            }
        }
    }

    @Override  // adpools.AdListenerBase
    public final void onPaidEventWithInfo(AdValue value, ResponseInfo info) {
        Object extra = this.extra;
        switch(this.type) {
            // Type 0, used for the second language unit, logs under NativeLanguage2, while type 1
            // logs under NativeLanguage1; in both, the unit id from extra is passed second.
            case 0: {
                Intrinsics.checkNotNullParameter(value, "value");
                AdEventLogger.logPaidEvent("NativeLanguage2", ((String)extra), value, info);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(value, "value");
                AdEventLogger.logPaidEvent("NativeLanguage1", ((String)extra), value, info);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(value, "value");
                AdEventLogger.logPaidEvent("NativeOB", ((String)extra), value, info);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(value, "value");
                // Types 3 and above forward the paid event unchanged.
                AdListenerBase listener = (AdListenerBase)this.payload;
                if(listener != null) {
                    listener.onPaidEventWithInfo(value, info);
                }
            }
        }
    }

    @Override  // adpools.AdListenerBase
    public final void onAdDismissed(String s) {
        switch(this.type) {
            case 3: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                // Schedules PreloadAdRunnable with the Context from extra and argument 2 on the
                // main looper, 1000 ms after dismissal.
                new Handler(Looper.getMainLooper()).postDelayed(new PreloadAdRunnable(((Context)this.extra), 2), 1000L);
                // Both stored jobs are cancelled when present, before the listener is told.
                Job loadJob = AdState.loadJob;
                if(loadJob != null) {
                    loadJob.cancel(null);
                }
                Job timeoutJob = AdState.timeoutJob;
                if(timeoutJob != null) {
                    timeoutJob.cancel(null);
                }
                AdListenerBase listener = (AdListenerBase)this.payload;
                if(listener != null) {
                    listener.onAdDismissed(s);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
            }
        }
    }

    @Override  // adpools.AdListenerBase
    public final void onNextAction() {
        // Only type 3 forwards this; other types ignore it and do not call the base handler.
        switch(this.type) {
            case 3: {
                AdListenerBase listener = (AdListenerBase)this.payload;
                if(listener != null) {
                    listener.onNextAction();
                }
            }
        }
    }
}
