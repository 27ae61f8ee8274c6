/*
 * Runs the range checks for the business loan form's three numeric fields. The listener's type
 * picks the field, and each field is checked from a different callback: refresh for the loan
 * amount, clear for tenure and rate. Every check reads the field through the activity's binding.
 * It parses the text only when hasValue() is true, and calls showError() when the number is
 * outside its bounds; nothing here clears an error. setText only asserts a non-null argument, and
 * attachTo opens the currency popup for type 0 with a selection listener that points back at the
 * same activity.
 */
package currency.converter.exchange.ui.activity.business;

import android.widget.LinearLayout;

import app.helpers.InputListener;
import popup.Popups;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.BusinessLoanBinding;

import androidx.viewbinding.ViewBinding;

/**
 * InputListener adapter for the business loan form. The type selects which field it checks: 0 the
 * loan amount on refresh, 1 the tenure on clear, and any other value the interest rate on
 * clear.
 */
public final class BusinessInputListener implements InputListener {
    /**
     * Activity whose binding holds the three inputs; its binding must be non-null whenever a check
     * runs, or checkNotNull throws.
     */
    public final BusinessLoanActivity activity;
    /**
     * Selects the branch in every method; values other than 0 and 1 all take the default,
     * interest-rate branch.
     */
    public final int type;

    public BusinessInputListener(BusinessLoanActivity businessLoanActivity, int i) {
        this.type = i;
        this.activity = businessLoanActivity;
    }

    /**
     * Only null-checks the incoming text for every type; the value itself is not stored or
     * validated here.
     */
    @Override
    public final void setText(String text) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(text, "text");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(text, "text");
                return;
            default:
                Intrinsics.checkNotNullParameter(text, "text");
                return;
        }
    }

    /**
     * Type 0 does nothing on clear, so the loan amount is checked only through refresh().
     */
    @Override
    public final void clear() {
        int i = this.type;
        BusinessLoanActivity businessLoanActivity = this.activity;
        switch (i) {
            case 0:
                return;
            case 1:
                // The bounds match the submit path: tenure is flagged when above 30 or exactly 0.
                // Parsing happens only after hasValue() returns true.
                int i2 = BusinessLoanActivity.DEFAULT_INDEX;
                ViewBinding viewBinding = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                // Marks the field when the entered value is out of range
                if (((BusinessLoanBinding) viewBinding).loanTenureInput.hasValue()) {
                    ViewBinding viewBinding3 = businessLoanActivity.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    // Example: "45" gives 45.0f > 30 and is flagged; "30" passes because the
                    // comparison is strict; "0" passes this test and is then caught by the
                    // equality test below.
                    boolean outOfRange = Float.parseFloat(((BusinessLoanBinding) viewBinding3).loanTenureInput.getText()) > 30.0f;
                    if (!outOfRange) {
                        ViewBinding viewBinding4 = businessLoanActivity.binding;
                        Intrinsics.checkNotNull(viewBinding4);
                        // Only an exact zero is flagged here, so a fractional tenure such as "0.5"
                        // is accepted.
                        outOfRange = Float.parseFloat(((BusinessLoanBinding) viewBinding4).loanTenureInput.getText()) == 0.0f;
                    }
                    if (outOfRange) {
                        ViewBinding viewBinding5 = businessLoanActivity.binding;
                        Intrinsics.checkNotNull(viewBinding5);
                        ((BusinessLoanBinding) viewBinding5).loanTenureInput.showError();
                    }
                }
                return;
            default:
                int i3 = BusinessLoanActivity.DEFAULT_INDEX;
                ViewBinding viewBinding2 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding2);
                // The rate bounds of 0.01 to 99 match the submit path, so change both together.
                if (((BusinessLoanBinding) viewBinding2).interestRateInput.hasValue()) {
                    ViewBinding viewBinding3 = businessLoanActivity.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    // Example: "99.5" is flagged by this test; "0.005" passes it but is below 0.01
                    // in the next; "0.01" itself passes both, since 0.01f < 0.01f is false.
                    boolean outOfRange = Float.parseFloat(((BusinessLoanBinding) viewBinding3).interestRateInput.getText()) > 99.0f;
                    if (!outOfRange) {
                        ViewBinding viewBinding4 = businessLoanActivity.binding;
                        Intrinsics.checkNotNull(viewBinding4);
                        outOfRange = Float.parseFloat(((BusinessLoanBinding) viewBinding4).interestRateInput.getText()) < 0.01f;
                    }
                    if (outOfRange) {
                        ViewBinding viewBinding5 = businessLoanActivity.binding;
                        Intrinsics.checkNotNull(viewBinding5);
                        ((BusinessLoanBinding) viewBinding5).interestRateInput.showError();
                    }
                }
                return;
        }
    }

    /**
     * Only type 0 does work on refresh; the tenure and rate checks live in clear().
     */
    @Override
    public final void refresh() {
        switch (this.type) {
            case 0:
                int i = BusinessLoanActivity.DEFAULT_INDEX;
                BusinessLoanActivity businessLoanActivity = this.activity;
                ViewBinding viewBinding = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                // The amount bounds mirror the submit path: above 999,999,999,999 (compared as a
                // double) or exactly 0.
                if (((BusinessLoanBinding) viewBinding).loanAmountInput.hasValue()) {
                    ViewBinding viewBinding2 = businessLoanActivity.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    // Example: "1000000000000" parses to 1.0E12, which is above the limit, and is
                    // flagged; "999999999999" equals the limit and passes.
                    boolean outOfRange = Double.parseDouble(((BusinessLoanBinding) viewBinding2).loanAmountInput.getText()) > 9.99999999999E11;
                    if (!outOfRange) {
                        ViewBinding viewBinding3 = businessLoanActivity.binding;
                        Intrinsics.checkNotNull(viewBinding3);
                        // The zero test parses the same text as a float, so "0.00" is flagged. So
                        // is a value too small for a float, such as "1e-50", which becomes 0.0f.
                        outOfRange = Float.parseFloat(((BusinessLoanBinding) viewBinding3).loanAmountInput.getText()) == 0.0f;
                    }
                    if (outOfRange) {
                        ViewBinding viewBinding4 = businessLoanActivity.binding;
                        Intrinsics.checkNotNull(viewBinding4);
                        ((BusinessLoanBinding) viewBinding4).loanAmountInput.showError();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void attachTo(LinearLayout layout) {
        switch (this.type) {
            case 0:
                BusinessLoanActivity businessLoanActivity = this.activity;
                // Only type 0 attaches anything. Its CalculatorCurrencySelectListener of type 0
                // casts the activity back to BusinessLoanActivity.
                Popups.showCurrencyPopup(businessLoanActivity, layout, new CalculatorCurrencySelectListener(businessLoanActivity, 0));
                return;
            default:
                return;
        }
    }
}
