/*
 * Handles the two buttons of the car loan plan screen. Action 0 goes back through the back-press
 * dispatcher; any other action passes the CarLoan_Back tag, a flag, the shared interstitial pool
 * and a CarLoanPlanHomeCallback to the activity's showInterstitialThen.
 */
package currency.converter.exchange.ui.activity.car;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import currency.converter.exchange.ads.AdUnits;
import prefs.AppPreferences;

public final class CarLoanPlanClickListener implements View.OnClickListener {

    public final CarLoanPlanActivity activity;
    public final int action;

    public CarLoanPlanClickListener(CarLoanPlanActivity carLoanPlanActivity, int i) {
        this.action = i;
        this.activity = carLoanPlanActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CarLoanPlanActivity carLoanPlanActivity = this.activity;
                int i = CarLoanPlanActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(carLoanPlanActivity, "this$0");
                carLoanPlanActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                CarLoanPlanActivity carLoanPlanActivity = this.activity;
                int i = CarLoanPlanActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(carLoanPlanActivity, "this$0");
                // The flag here needs both premium and subscribed, where the form's Next check
                // needs premium and ads-removed. The pool keeps whatever loading text and delay
                // were last set on it, since nothing here sets them.
                carLoanPlanActivity.showInterstitialThen("CarLoan_Back", AppPreferences.isPremium() && AppPreferences.isSubscribed(), AdUnits.interOthersPool, new CarLoanPlanHomeCallback(carLoanPlanActivity));
                return;
            }
        }
    }
}
