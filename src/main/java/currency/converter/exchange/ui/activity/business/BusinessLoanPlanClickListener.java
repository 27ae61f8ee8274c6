/*
 * Handles the two buttons of the business loan plan screen. Type 0 goes back through the
 * activity's back dispatcher, and every other type starts HomeActivity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package currency.converter.exchange.ui.activity.business;

import android.content.Intent;
import android.view.View;

import currency.converter.exchange.ui.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessLoanPlanClickListener implements View.OnClickListener {
    /**
     * 0 selects back; any other value selects the home action.
     */
    public final int type;
    /**
     * Screen used both as the back target and as the context for the home Intent.
     */
    public final BusinessLoanPlanActivity activity;

    public BusinessLoanPlanClickListener(BusinessLoanPlanActivity businessLoanPlanActivity, int i) {
        this.type = i;
        this.activity = businessLoanPlanActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        BusinessLoanPlanActivity businessLoanPlanActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = BusinessLoanPlanActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(businessLoanPlanActivity, "this$0");
                // Going through the dispatcher lets registered back callbacks run before the
                // screen would close.
                businessLoanPlanActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                int i3 = BusinessLoanPlanActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(businessLoanPlanActivity, "this$0");
                Intent intent = new Intent(businessLoanPlanActivity, HomeActivity.class);
                // If HomeActivity is already in the task, the activities above it are finished
                // instead of another home screen being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                businessLoanPlanActivity.startActivity(intent);
                return;
        }
    }
}
