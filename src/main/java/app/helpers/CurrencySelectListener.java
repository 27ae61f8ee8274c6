/*
 * A callback interface that hands a chosen CurrencyItem to whoever implements it.
 */
package app.helpers;

import currency.converter.exchange.model.CurrencyItem;

public interface CurrencySelectListener {

    void onCurrencySelected(CurrencyItem currencyItem);

}
