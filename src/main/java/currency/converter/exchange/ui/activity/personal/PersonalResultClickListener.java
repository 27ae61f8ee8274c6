/*
 * Handles three buttons on the personal loan result screen, picked by the action number. 0 goes
 * back through the dispatcher, 1 returns home behind a possible interstitial, and any other value
 * opens the detail schedule. Each branch reads only the owning activity and its fields.
 */
package currency.converter.exchange.ui.activity.personal;

import android.content.Intent;
import android.view.View;

import currency.converter.exchange.R;
import currency.converter.exchange.ads.AdUnits;

import prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalResultClickListener implements View.OnClickListener {
    public final int action;
    public final PersonalResultActivity activity;

    public PersonalResultClickListener(PersonalResultActivity personalResultActivity, int action) {
        this.action = action;
        this.activity = personalResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        PersonalResultActivity activity = this.activity;
        switch (action) {
            case 0: {
                int initial = PersonalResultActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                int initial = PersonalResultActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The shared pool is passed as is, so it carries whatever loading settings were
                // last assigned to it, such as those set by PersonalLoanClickListener. The ad
                // needs both the global switch and the back-interstitial switch.
                activity.showInterstitialThen("PersonalResult_Back", AppPreferences.isAdsEnabled() && AppPreferences.isBackInterEnabled(), AdUnits.interOthersPool, new PersonalResultHomeCallback(activity));
                return;
            }
            default: {
                // Open the detailed schedule for the computed loan
                int initial = PersonalResultActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, PersonalDetailActivity.class);
                // Extra keys must match what PersonalDetailActivity reads. termTime is always the
                // months string here.
                intent.putExtra("timeStart", activity.startDate);
                intent.putExtra("amount", activity.amount);
                intent.putExtra("rate", activity.rate);
                intent.putExtra("term", activity.term);
                intent.putExtra("termTime", activity.getResources().getString(R.string.months));
                intent.putExtra("currency", activity.currency);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
