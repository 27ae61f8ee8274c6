/*
 * Keeps a final reference to the picker activity, given once at construction, for the adapter's
 * row taps.
 */
package currency.converter.exchange.ui.activity;

/**
 * The unit picker adapter's listener: a row tap selects that currency on the CurrencyUnitActivity
 * it holds.
 */
public final class CurrencyUnitListener {
    public final CurrencyUnitActivity activity;

    public CurrencyUnitListener(CurrencyUnitActivity activity) {
        this.activity = activity;
    }
}
