package app.helpers;

import android.view.View;
import android.widget.PopupWindow;

import runtime.Assertions;

/**
 * Type 0 reports "1", type 1 reports "4" and any other type reports "12". The popup is dismissed
 * after each.
 */
public final class DurationClickListener implements View.OnClickListener {

    public final int type;

    public final SelectionListener listener;

    public final PopupWindow window;

    public DurationClickListener(SelectionListener listener, PopupWindow window, int type) {
        this.type = type;
        this.listener = listener;
        this.window = window;
    }

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0: {
                Assertions.checkNotNullParameter(listener, "$dialogTimeListener");
                Assertions.checkNotNullParameter(window, "$this_apply");
                listener.onSelected("1");
                window.dismiss();
                return;
            }
            case 1: {
                Assertions.checkNotNullParameter(listener, "$dialogTimeListener");
                Assertions.checkNotNullParameter(window, "$this_apply");
                listener.onSelected("4");
                window.dismiss();
                return;
            }
            default: {
                Assertions.checkNotNullParameter(listener, "$dialogTimeListener");
                Assertions.checkNotNullParameter(window, "$this_apply");
                listener.onSelected("12");
                window.dismiss();
                return;
            }
        }
    }
}
