/*
 * Handles clicks on the recurring deposit result screen. Mode 0 triggers the activity's back-press
 * dispatch. Any other mode calls the activity's interstitial helper with the tag
 * RecurringDepositResult_Back, the AdUnits pool and a RecurringDepositResultHomeCallback for the
 * same activity.
 */
package currency.converter.exchange.ui.activity.recurring;

import android.view.View;

import currency.converter.exchange.ads.AdUnits;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

public final class RecurringDepositResultClickListener implements View.OnClickListener {

    public final int mode;
    public final RecurringDepositResultActivity activity;

    public RecurringDepositResultClickListener(RecurringDepositResultActivity recurringDepositResultActivity, int mode) {
        this.mode = mode;
        this.activity = recurringDepositResultActivity;
    }

    @Override
    public final void onClick(View view) {
        RecurringDepositResultActivity recurringDepositResultActivity = this.activity;
        switch (this.mode) {
            case 0:
                int backIndex = RecurringDepositResultActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(recurringDepositResultActivity, "this$0");
                recurringDepositResultActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                int resultIndex = RecurringDepositResultActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(recurringDepositResultActivity, "this$0");
                // The flag argument combines isPremium and isRatingEnabled. The pool is the same
                // AdUnits field that the form screen configures in place, so it carries whatever
                // loading settings were last written to it.
                recurringDepositResultActivity.showInterstitialThen("RecurringDepositResult_Back", AppPreferences.isPremium() && AppPreferences.isRatingEnabled(), AdUnits.interOthersPool, new RecurringDepositResultHomeCallback(recurringDepositResultActivity));
                return;
        }
    }
}
