/*
 * Handles clicks for two controls of the mortgage plan screen, chosen by the integer kind fixed at
 * construction: 0 goes back, and any other value opens the home screen.
 */
package currency.converter.exchange.ui.activity.mortgage;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import currency.converter.exchange.ui.activity.HomeActivity;

public final class MortgageLoanPlanClickListener implements View.OnClickListener {
    public final int kind;
    public final MortgageLoanPlanActivity activity;

    /**
     * Any kind other than 0 acts as the home action, since no value is rejected.
     */
    public MortgageLoanPlanClickListener(MortgageLoanPlanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MortgageLoanPlanActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int defaultValue = MortgageLoanPlanActivity.defaultValue;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Routing through the dispatcher lets registered back callbacks run before the
                    // default finish.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            default:
                {
                    int defaultValue = MortgageLoanPlanActivity.defaultValue;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intent intent = new Intent(activity, HomeActivity.class);
                    // If a home screen is already in the back stack, the activities above it are
                    // closed instead of a new copy being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    return;
                }
        }
    }
}
