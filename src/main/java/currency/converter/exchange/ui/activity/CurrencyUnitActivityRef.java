package currency.converter.exchange.ui.activity;

/**
 * Holds a CurrencyUnitActivity reference. No other state or behavior.
 */
public final class CurrencyUnitActivityRef {
    public final CurrencyUnitActivity activity;

    public CurrencyUnitActivityRef(CurrencyUnitActivity activity) {
        this.activity = activity;
    }
}
