/*
 * Routes the welcome screen's buttons by mode. Mode 0 opens the source picker, mode 1 opens the
 * target picker, and any other value goes on to HomeActivity or to whichever picker is still
 * needed. Pickers start through the activity's sourcePicker and targetPicker launchers. Before the
 * source picker opens, nativeCurrencyTargetPool is preloaded when interstitials are enabled in
 * AppPreferences.
 */
package currency.converter.exchange.ui.activity;

import android.content.Intent;
import android.view.View;

import currency.converter.exchange.model.CurrencyItem;

import adpools.AdHelper;
import kotlin.jvm.internal.Intrinsics;
import currency.converter.exchange.ads.AdUnits;
import prefs.AppPreferences;

public final class WelcomeClickListener implements View.OnClickListener {
    public final int mode;
    public final WelcomeActivity activity;

    public WelcomeClickListener(WelcomeActivity welcomeActivity, int i) {
        this.mode = i;
        this.activity = welcomeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = WelcomeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Once a source is chosen, this click does nothing, so this button cannot change
                // the source after it is set.
                if (this.activity.sourceCurrency == null) {
                    if (AppPreferences.isInterstitialEnabled()) {
                        AdHelper.loadAd(AdUnits.nativeCurrencyTargetPool, this.activity, 120000L, 2, null);
                    }
                    WelcomeActivity welcomeActivity = this.activity;
                    Intent intent = new Intent(welcomeActivity, SourceCurrencyActivity.class);
                    welcomeActivity.sourcePicker.launch(intent);
                    return;
                }
                return;
            case 1:
                int i2 = WelcomeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The target picker opens only after a source exists and while no target is
                // chosen; in every other case the click is ignored.
                if (this.activity.targetCurrency == null && this.activity.sourceCurrency != null) {
                    WelcomeActivity welcomeActivity2 = this.activity;
                    Intent intent = new Intent(welcomeActivity2, TargetCurrencyActivity.class);
                    CurrencyItem currencyItem = welcomeActivity2.sourceCurrency;
                    Intrinsics.checkNotNull(currencyItem);
                    // SourceCode passes the chosen source's code to TargetCurrencyActivity.
                    // checkNotNull cannot fail here because the condition above already required a
                    // source.
                    intent.putExtra("SourceCode", currencyItem.getCode());
                    Intent intent2 = new Intent(intent);
                    welcomeActivity2.targetPicker.launch(intent2);
                    return;
                }
                return;
            default:
                int i3 = WelcomeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The order is: with both currencies set, open HomeActivity; with no source, open
                // the source picker; with a source but no target, open the target picker. Example:
                // source USD and target null lead to the TargetCurrencyActivity launch below.
                if (this.activity.sourceCurrency != null && this.activity.targetCurrency != null) {
                    this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
                    return;
                }
                if (this.activity.sourceCurrency == null) {
                    if (AppPreferences.isInterstitialEnabled()) {
                        AdHelper.loadAd(AdUnits.nativeCurrencyTargetPool, this.activity, 120000L, 2, null);
                    }
                    WelcomeActivity welcomeActivity3 = this.activity;
                    welcomeActivity3.sourcePicker.launch(new Intent(welcomeActivity3, SourceCurrencyActivity.class));
                    return;
                }
                WelcomeActivity welcomeActivity4 = this.activity;
                Intent intent3 = new Intent(welcomeActivity4, TargetCurrencyActivity.class);
                CurrencyItem currencyItem2 = welcomeActivity4.sourceCurrency;
                Intrinsics.checkNotNull(currencyItem2);
                intent3.putExtra("SourceCode", currencyItem2.getCode());
                Intent intent4 = new Intent(intent3);
                welcomeActivity4.targetPicker.launch(intent4);
                return;
        }
    }
}
