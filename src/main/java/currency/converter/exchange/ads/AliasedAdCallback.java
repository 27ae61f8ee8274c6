/*
 * Ad listener whose behaviour is fixed by the type its constructor sets. Both types report clicks
 * to ResumeAdManager. Type 0 logs load failures under its alias and sends paid events to
 * AdEventLogger together with the stored unit id. Type 1 sends paid events with response info
 * using its alias and fixed label, and passes show and load failures to the base class before it
 * runs its callback. AdUnits builds the type 0 form for its plain native units.
 */
package currency.converter.exchange.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import adpools.AdListenerBase;

import resumead.ResumeAdManager;

import analytics.AdEventLogger;

/**
 * Type 0 comes from the three-String constructor: alias, label, and the unit id kept in extra.
 * Type 1 holds a Function0 in extra, invoked once the ad shows or fails to load or show, so the
 * caller proceeds on every outcome.
 */
public final class AliasedAdCallback extends AdListenerBase {
    public final int type;
    public final String alias;
    public final String label;
    /**
     * Holds a String unit id for type 0 and a Function0 for type 1; the casts in the handlers
     * depend on this pairing.
     */
    public final Object extra;

    public AliasedAdCallback(String s, String s1, String s2) {
        super();
        this.type = 0;
        this.alias = s;
        this.label = s1;
        this.extra = s2;
    }

    public AliasedAdCallback(String s, Function0 callback) {
        super();
        this.type = 1;
        this.extra = callback;
        this.alias = s;
        // The fixed label is the same id string that AdUnits gives the others interstitial unit.
        this.label = "ca-app-pub-0000000000000000/0000000004";
    }

    @Override  // adpools.AdListenerBase
    public final void onAdClicked(String s) {
        // Both branches check the id and report the click the same way.
        switch(this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                ResumeAdManager.notifyAdClicked();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                ResumeAdManager.notifyAdClicked();
            }
        }
    }

    @Override  // adpools.AdListenerBase
    public final void onAdShowed(String s) {
        // Type 0 only checks the id; type 1 runs its callback after a successful show.
        switch(this.type) {
            case 1: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                ((Function0)this.extra).invoke();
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
            case 1: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                // The base handler runs before the callback, so its work is already done when the
                // caller moves on.
                super.onAdFailedToShow(s, error);
                ((Function0)this.extra).invoke();
                return;
            }
            default: {
                super.onAdFailedToShow(s, error);
            }
        }
    }

    @Override  // adpools.AdListenerBase
    public final void onAdFailedToLoad(String s, AdError error) {
        switch(this.type) {
            // Type 0 only logs and skips the base handler. For example, a failure on the car unit
            // prints alias native_car followed by the error domain, integer code and message.
            case 0: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                Object[] args = {this.alias, error.getDomain(), error.getCode(), error.getMessage()};
                String s1 = String.format("alias: %s ,domain: %s, code: %d, message: %s", Arrays.copyOf(args, 4));
                Intrinsics.checkNotNullExpressionValue(s1, "format(format, *args)");
                Log.e("@@@XXX", s1);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(s, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                super.onAdFailedToLoad(s, error);
                ((Function0)this.extra).invoke();
            }
        }
    }

    @Override  // adpools.AdListenerBase
    public final void onPaidEvent(AdValue value) {
        switch(this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(value, "value");
                String s = (String)this.extra;
                AdEventLogger.logPaidEvent(this.label, s, value, null);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(value, "value");
            }
        }
    }

    @Override  // adpools.AdListenerBase
    public final void onPaidEventWithInfo(AdValue value, ResponseInfo info) {
        String s = this.alias;
        String s1 = this.label;
        switch(this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(value, "value");
                String s2 = s1 + " " + s;
                AdEventLogger.logPaidEvent(s2, ((String)this.extra), value, info);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(value, "value");
                AdEventLogger.logPaidEvent(s, s1, value, info);
            }
        }
    }
}
