/*
 * A click handler for a popup of duration choices. Type 0 reports "1", type 1 reports "4" and any
 * other type reports "12" to the SelectionListener, then the popup is dismissed.
 */
package app.helpers;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DurationClickListener implements View.OnClickListener {

    public final int type;

    /**
     * This receives the chosen value as a string, not a number, so the receiver does its own
     * parsing.
     */
    public final SelectionListener listener;

    public final PopupWindow window;

    public DurationClickListener(SelectionListener listener, PopupWindow window, int type) {
        this.type = type;
        this.listener = listener;
        this.window = window;
    }

    @Override
    public final void onClick(View it) {
        // Any type outside 0 and 1, such as 2 or -1, falls to default and reports "12".
        switch (type) {
            case 0: {
                // Both null checks run before the listener is called, so a null window fails
                // before any selection is reported.
                Intrinsics.checkNotNullParameter(listener, "$dialogTimeListener");
                Intrinsics.checkNotNullParameter(window, "$this_apply");
                // The listener is called before dismiss, so it runs while the popup is still
                // showing.
                listener.onSelected("1");
                window.dismiss();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(listener, "$dialogTimeListener");
                Intrinsics.checkNotNullParameter(window, "$this_apply");
                listener.onSelected("4");
                window.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(listener, "$dialogTimeListener");
                Intrinsics.checkNotNullParameter(window, "$this_apply");
                listener.onSelected("12");
                window.dismiss();
                return;
            }
        }
    }
}
