package currency.converter.exchange.ui.activity;

/**
 * Holds a HomeActivity reference. No other state or behavior.
 */
public final class HomeActivityRef {
    public final HomeActivity activity;

    public HomeActivityRef(HomeActivity activity) {
        this.activity = activity;
    }
}
