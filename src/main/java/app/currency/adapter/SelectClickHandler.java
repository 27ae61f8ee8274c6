/*
 * Forwards a clicked row's CurrencyItem to the listener of its CurrencySelectAdapter. The listener
 * is read from the adapter when the click arrives, not when the handler is built, and a null
 * listener makes the click do nothing.
 */
package app.currency.adapter;

import currency.converter.exchange.model.CurrencyItem;

import app.helpers.DebouncedClickListener;

public final class SelectClickHandler extends DebouncedClickListener {
    /**
     * Holds 0 for selectable lists and 1 for rows past the pinned count; both values reach the
     * listener the same way.
     */
    public final int position;
    public final CurrencySelectAdapter adapter;
    public final CurrencyItem item;

    public SelectClickHandler(CurrencySelectAdapter adapter, CurrencyItem item, int position) {
        this.position = position;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onDebouncedClick() {
        int position = this.position;
        CurrencyItem item = this.item;
        CurrencySelectAdapter adapter = this.adapter;

        switch (position) {
            case 0:
                OnCurrencySelectListener listener = adapter.listener;
                if (listener != null) {
                    listener.onCurrencySelected(item);
                }
                break;
            default:
                OnCurrencySelectListener listener2 = adapter.listener;
                if (listener2 != null) {
                    listener2.onCurrencySelected(item);
                }
                break;
        }
    }
}
