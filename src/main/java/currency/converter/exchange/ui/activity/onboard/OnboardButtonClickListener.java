/*
 * Handles both onboarding buttons with one listener class, picking the branch from the action
 * number fixed at construction. Start leaves onboarding for the currency screen in a fresh task.
 * Next moves the activity's ViewPager2 one page forward through its view binding, which must
 * already be set.
 */
package currency.converter.exchange.ui.activity.onboard;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import databinding.ActivityOnBoardBinding;

import currency.converter.exchange.ui.activity.CurrencyUnitActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles both onboarding buttons. Action 0 is Start and every other value acts as Next.
 */
public final class OnboardButtonClickListener implements View.OnClickListener {
    public final int action;
    public final OnboardActivity activity;

    public OnboardButtonClickListener(OnboardActivity onboardActivity, int action) {
        this.action = action;
        this.activity = onboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        OnboardActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Start: open the currency selection and clear the onboarding task
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, CurrencyUnitActivity.class);
                // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK and 268435456 is
                // Intent.FLAG_ACTIVITY_NEW_TASK. The clear flag only works together with the
                // new-task flag, and the pair removes onboarding from the back stack.
                intent.addFlags(32768);
                intent.addFlags(268435456);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            default: {
                // Next: advance to the following onboarding page
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ViewPager2 viewPager2 = ((ActivityOnBoardBinding) binding).viewPager;
                // ViewPager2 clamps the index to the last page, so pressing Next on the final page
                // leaves the pager where it is.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                return;
            }
        }
    }
}
