/*
 * Click handler that ignores clicks; setting it replaces a recycled row's earlier handler.
 */
package app.currency.adapter;

import app.helpers.DebouncedClickListener;

public final class NoOpClickHandler extends DebouncedClickListener {
    @Override
    public void onDebouncedClick() { }

}
