package models;

/**
 * A conversion rate read from the rate page: units of the target currency per one unit of the
 * source currency.
 */
public final class ConversionRate {

    public final double rate;

    public ConversionRate(double rate) {
        this.rate = rate;
    }
}
