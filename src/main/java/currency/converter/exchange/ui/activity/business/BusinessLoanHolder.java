/*
 * Wraps a BusinessLoanActivity so the payment-frequency listeners can reach that screen.
 */
package currency.converter.exchange.ui.activity.business;

public final class BusinessLoanHolder {

    public final BusinessLoanActivity activity;

    public BusinessLoanHolder(BusinessLoanActivity businessLoanActivity) {
        this.activity = businessLoanActivity;
    }
}
