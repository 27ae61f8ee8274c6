/*
 * Handles the result screen's clicks through one listener chosen by kind. Kind 0 sends a back
 * press through the dispatcher. Any other kind shows an interstitial from the shared pool tagged
 * FixedDepositResult_Back, passing FixedDepositResultHomeCallback as the continuation. The boolean
 * it passes needs both premium and subscribed to be true, unlike the input screen's
 * premium-and-trial check.
 */
package currency.converter.exchange.ui.activity.pixed;

import android.view.View;

import currency.converter.exchange.ads.AdUnits;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

public final class FixedDepositResultClickHandler implements View.OnClickListener {
    // Selects which of the screen's click actions this shared listener performs.
    public final int kind;
    public final FixedDepositResultActivity activity;

    public FixedDepositResultClickHandler(FixedDepositResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        FixedDepositResultActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int defaultIndex = FixedDepositResultActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                int defaultIndex = FixedDepositResultActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The pool is used as-is with no loading text or delay set here, so whatever was
                // last set on it stays in effect.
                activity.showInterstitialThen("FixedDepositResult_Back", AppPreferences.isPremiumUser() && AppPreferences.isSubscribed(), AdUnits.interOthersPool, new FixedDepositResultHomeCallback(activity));
                return;
            }
        }
    }
}
