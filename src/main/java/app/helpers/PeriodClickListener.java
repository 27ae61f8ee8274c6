/*
 * A click handler for a popup of period units. Type 0 passes the "months" string and any other
 * type passes the "years" string to a SelectionListener, then dismisses the popup. The context
 * field supplies the strings.
 */
package app.helpers;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import currency.converter.exchange.R;
import currency.converter.exchange.ui.activity.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PeriodClickListener implements View.OnClickListener {

    public final int type;

    public final SelectionListener listener;

    /**
     * This holds the BaseActivity given to the constructor, and it is used only for resource
     * lookup.
     */
    public final Context context;

    public final PopupWindow window;

    public PeriodClickListener(SelectionListener listener, BaseActivity baseActivity, PopupWindow window, int type) {
        this.type = type;
        this.listener = listener;
        this.context = baseActivity;
        this.window = window;
    }

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(listener, "$dialogTimeListener");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(window, "$this_apply");
                String label = context.getResources().getString(R.string.months);
                Intrinsics.checkNotNullExpressionValue(label, "context.resources.getString(R.string.months)");
                // The listener gets display text from resources, so the value it sees depends on
                // the device locale.
                listener.onSelected(label);
                // Dismissal comes after the callback, so the listener runs while the popup is
                // still open.
                window.dismiss();
                return;
            }
            // Any type other than 0 ends up here and reports years.
            default: {
                Intrinsics.checkNotNullParameter(listener, "$dialogTimeListener");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(window, "$this_apply");
                String label = context.getResources().getString(R.string.years);
                Intrinsics.checkNotNullExpressionValue(label, "context.resources.getString(R.string.years)");
                listener.onSelected(label);
                window.dismiss();
                return;
            }
        }
    }
}
