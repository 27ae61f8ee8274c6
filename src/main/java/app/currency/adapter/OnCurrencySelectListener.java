/*
 * Receives the CurrencyItem of a row the user clicked.
 */
package app.currency.adapter;

import currency.converter.exchange.model.CurrencyItem;

public interface OnCurrencySelectListener {
    void onCurrencySelected(CurrencyItem item);
}
