/*
 * Handles a tap in the payment frequency popup of the business loan screen. The chosen label is
 * read from the activity's string resources and written straight into the tvPaymentFrequency view
 * of the activity's binding, then the popup closes. The only state touched is that shared binding,
 * which is reached through the holder's activity field.
 */
package app.helpers;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import ui.binding.BusinessLoanBinding;

import currency.converter.exchange.R;
import currency.converter.exchange.ui.activity.business.BusinessLoanActivity;
import currency.converter.exchange.ui.activity.business.BusinessLoanHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the form's payment frequency to the monthly label (type 0) or the yearly label (any other
 * type), then dismisses the popup. No selection callback is made.
 */
public final class FrequencyClickListener implements View.OnClickListener {

    public final int type;

    /**
     * Only this holder's activity binding is used here; none of its methods is called.
     */
    public final BusinessLoanHolder listener;

    /**
     * This is the same BusinessLoanActivity passed to the constructor, and it is used only to look
     * up the label strings.
     */
    public final Context context;

    public final PopupWindow window;

    public FrequencyClickListener(BusinessLoanHolder listener, BusinessLoanActivity backAwareActivity, PopupWindow window, int type) {
        this.type = type;
        this.listener = listener;
        this.context = backAwareActivity;
        this.window = window;
    }

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0: {
                // All three null checks run before the UI is touched, so a null field throws
                // without changing the text or closing the popup.
                Intrinsics.checkNotNullParameter(listener, "$dialogTimeListener");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(window, "$this_apply");
                String label = context.getResources().getString(R.string.monthly);
                Intrinsics.checkNotNullExpressionValue(label, "context.resources.getString(R.string.monthly)");
                int i = BusinessLoanActivity.DEFAULT_INDEX;
                // The activity's binding must be a BusinessLoanBinding or the cast throws
                // ClassCastException. A null binding fails checkNotNull.
                BusinessLoanBinding binding = (BusinessLoanBinding) listener.activity.binding;
                Intrinsics.checkNotNull(binding);
                // The text is set before dismiss, so the form already shows the new frequency when
                // the popup closes.
                binding.tvPaymentFrequency.setText(label);
                window.dismiss();
                return;
            }
            // Every type other than 0, for example 1 or -1, selects the yearly label.
            default: {
                Intrinsics.checkNotNullParameter(listener, "$dialogTimeListener");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(window, "$this_apply");
                String label = context.getResources().getString(R.string.yearly);
                Intrinsics.checkNotNullExpressionValue(label, "context.resources.getString(R.string.yearly)");
                int i = BusinessLoanActivity.DEFAULT_INDEX;
                // This needs the same BusinessLoanBinding as the monthly branch.
                BusinessLoanBinding binding = (BusinessLoanBinding) listener.activity.binding;
                Intrinsics.checkNotNull(binding);
                binding.tvPaymentFrequency.setText(label);
                window.dismiss();
                return;
            }
        }
    }
}
