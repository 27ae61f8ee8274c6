/*
 * Pairs a CurrencySelectListener with a PopupWindow, and both are fixed at construction.
 */
package app.helpers;

import android.widget.PopupWindow;

public final class PopupHolder {

    public final CurrencySelectListener listener;

    public final PopupWindow window;

    public PopupHolder(CurrencySelectListener listener, PopupWindow window) {
        this.listener = listener;
        this.window = window;
    }
}
