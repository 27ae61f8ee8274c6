package app.helpers;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import ui.binding.FormBinding;

import currency.converter.exchange.R;
import currency.converter.exchange.ui.activity.business.BusinessLoanActivity;
import currency.converter.exchange.ui.activity.business.BusinessLoanHolder;

import runtime.Assertions;

/**
 * Sets the form's hint to the monthly label (type 0) or the yearly label (any other type), then
 * dismisses the popup. No selection callback is made.
 */
public final class FrequencyClickListener implements View.OnClickListener {

    public final int type;

    public final BusinessLoanHolder listener;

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
                Assertions.checkNotNullParameter(listener, "$dialogTimeListener");
                Assertions.checkNotNullParameter(context, "$context");
                Assertions.checkNotNullParameter(window, "$this_apply");
                String label = context.getResources().getString(R.string.monthly);
                Assertions.checkNotNullExpressionValue(label, "context.resources.getString(R.string.monthly)");
                int i = BusinessLoanActivity.DEFAULT_INDEX;
                // The activity's binding must be a FormBinding or the cast throws
                // ClassCastException. A null binding fails checkNotNull.
                FormBinding binding = (FormBinding) listener.activity.binding;
                Assertions.checkNotNull(binding);
                binding.hint.setText(label);
                window.dismiss();
                return;
            }
            default: {
                Assertions.checkNotNullParameter(listener, "$dialogTimeListener");
                Assertions.checkNotNullParameter(context, "$context");
                Assertions.checkNotNullParameter(window, "$this_apply");
                String label = context.getResources().getString(R.string.yearly);
                Assertions.checkNotNullExpressionValue(label, "context.resources.getString(R.string.yearly)");
                int i = BusinessLoanActivity.DEFAULT_INDEX;
                FormBinding binding = (FormBinding) listener.activity.binding;
                Assertions.checkNotNull(binding);
                binding.hint.setText(label);
                window.dismiss();
                return;
            }
        }
    }
}
