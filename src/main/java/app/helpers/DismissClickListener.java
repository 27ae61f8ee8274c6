/*
 * A click listener that closes the popup window it was built with, whatever view was clicked.
 */
package app.helpers;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

    /**
     * This is stored and switched on, but every value leads to the same action.
     */
    public final int type;

    public final PopupWindow window;

    public DismissClickListener(PopupWindow window, int type) {
        this.type = type;
        this.window = window;
    }

    @Override
    public final void onClick(View it) {
        // All five branches, default included, run the same null check and dismiss, so any int
        // works as the type and gives the same result.
        switch (type) {
            case 0: {
                // This throws if window is null, before dismiss is reached.
                Intrinsics.checkNotNullParameter(window, "$this_apply");
                window.dismiss();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(window, "$this_apply");
                window.dismiss();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(window, "$this_apply");
                window.dismiss();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(window, "$this_apply");
                window.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(window, "$this_apply");
                window.dismiss();
                return;
            }
        }
    }
}
