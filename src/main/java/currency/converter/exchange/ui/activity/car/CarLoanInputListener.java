/*
 * Range-checks one car loan field, chosen by a type number: 0 is the interest rate, 1 the loan
 * amount, and any other value the loan term. The field comes from the activity's binding, and the
 * activity's termUnit decides the term limit, with the same bounds the Next click applies.
 * attachTo opens a currency popup for the amount or a period popup for the term, while refresh and
 * setText do no work.
 */
package currency.converter.exchange.ui.activity.car;

import android.widget.LinearLayout;

import ui.binding.LoanFormBinding;
import kotlin.jvm.internal.Intrinsics;
import currency.converter.exchange.R;
import currency.converter.exchange.ui.activity.ActivitySelectionCallbacks;
import currency.converter.exchange.ui.activity.business.CalculatorCurrencySelectListener;
import app.helpers.InputListener;
import popup.Popups;

public final class CarLoanInputListener implements InputListener {

    public final CarLoanActivity activity;
    public final int type;

    public CarLoanInputListener(CarLoanActivity carLoanActivity, int i) {
        this.type = i;
        this.activity = carLoanActivity;
    }

    @Override
    public final void attachTo(LinearLayout linearLayout) {
        switch (this.type) {
            case 0:
                // Type 0 opens no popup.
                break;
            case 1:
                // Opens the currency list anchored at the given layout; the choice goes to
                // CalculatorCurrencySelectListener with selector 1 on this activity.
                Popups.showCurrencyPopup(this.activity, linearLayout, new CalculatorCurrencySelectListener(this.activity, 1));
                break;
            default:
                // Any other type opens the period list, and the choice goes to
                // ActivitySelectionCallbacks with selector 0.
                Popups.showPeriodPopup(this.activity, linearLayout, new ActivitySelectionCallbacks(this.activity, 0));
                return;
        }
    }

    /**
     * Despite its name this only checks a range: a field holding an out-of-bounds value gets
     * showError, and an in-range value leaves any earlier error untouched.
     */
    @Override
    public final void clear() {
        switch (this.type) {
            case 0: {
                int i = CarLoanActivity.defaultIndex;
                LoanFormBinding loanFormBinding = (LoanFormBinding) this.activity.binding;
                Intrinsics.checkNotNull(loanFormBinding);
                // An empty field is skipped, so it is never flagged here.
                if (loanFormBinding.interestRateInput.hasValue()) {
                    boolean outOfRange;
                    loanFormBinding = (LoanFormBinding) this.activity.binding;
                    Intrinsics.checkNotNull(loanFormBinding);
                    // Above 99 or below 0.01 is flagged, so 120 and 0.005 fail and 7.5 passes; the
                    // lower test runs only when the upper one passes.
                    if (Float.parseFloat(loanFormBinding.interestRateInput.getText()) > 99.0f) {
                        outOfRange = true;
                    } else {
                        loanFormBinding = (LoanFormBinding) this.activity.binding;
                        Intrinsics.checkNotNull(loanFormBinding);
                        outOfRange = Float.parseFloat(loanFormBinding.interestRateInput.getText()) < 0.01f;
                    }
                    if (outOfRange) {
                        loanFormBinding = (LoanFormBinding) this.activity.binding;
                        Intrinsics.checkNotNull(loanFormBinding);
                        loanFormBinding.interestRateInput.showError();
                    }
                }
                return;
            }
            case 1: {
                int i = CarLoanActivity.defaultIndex;
                LoanFormBinding loanFormBinding = (LoanFormBinding) this.activity.binding;
                Intrinsics.checkNotNull(loanFormBinding);
                if (loanFormBinding.loanAmountInput.hasValue()) {
                    boolean outOfRange;
                    loanFormBinding = (LoanFormBinding) this.activity.binding;
                    Intrinsics.checkNotNull(loanFormBinding);
                    // More than 999,999,999,999 (tested as a double) or exactly zero is flagged,
                    // so 0 fails and 18000 passes.
                    if (Double.parseDouble(loanFormBinding.loanAmountInput.getText()) > 9.99999999999E11d) {
                        outOfRange = true;
                    } else {
                        loanFormBinding = (LoanFormBinding) this.activity.binding;
                        Intrinsics.checkNotNull(loanFormBinding);
                        outOfRange = Float.parseFloat(loanFormBinding.loanAmountInput.getText()) == 0.0f;
                    }
                    if (outOfRange) {
                        loanFormBinding = (LoanFormBinding) this.activity.binding;
                        Intrinsics.checkNotNull(loanFormBinding);
                        loanFormBinding.loanAmountInput.showError();
                    }
                }
                return;
            }
            default: {
                int i = CarLoanActivity.defaultIndex;
                LoanFormBinding loanFormBinding = (LoanFormBinding) this.activity.binding;
                Intrinsics.checkNotNull(loanFormBinding);
                // If the field is empty, the unit comparison and the parsing are both skipped.
                if (loanFormBinding.loanTermInput.hasValue()) {
                    // The allowed term depends on whether it is given in months or in years
                    boolean outOfRange;
                    if (Intrinsics.areEqual(this.activity.termUnit, this.activity.getResources().getString(R.string.months))) {
                        loanFormBinding = (LoanFormBinding) this.activity.binding;
                        Intrinsics.checkNotNull(loanFormBinding);
                        // In months, more than 360 or zero is flagged, so 361 fails and 60 passes.
                        if (Float.parseFloat(loanFormBinding.loanTermInput.getText()) > 360.0f) {
                            outOfRange = true;
                        } else {
                            loanFormBinding = (LoanFormBinding) this.activity.binding;
                            Intrinsics.checkNotNull(loanFormBinding);
                            outOfRange = Float.parseFloat(loanFormBinding.loanTermInput.getText()) == 0.0f;
                        }
                    } else {
                        loanFormBinding = (LoanFormBinding) this.activity.binding;
                        Intrinsics.checkNotNull(loanFormBinding);
                        // In any other unit the cap is 30, so 31 fails and 5 passes.
                        if (Float.parseFloat(loanFormBinding.loanTermInput.getText()) > 30.0f) {
                            outOfRange = true;
                        } else {
                            loanFormBinding = (LoanFormBinding) this.activity.binding;
                            Intrinsics.checkNotNull(loanFormBinding);
                            outOfRange = Float.parseFloat(loanFormBinding.loanTermInput.getText()) == 0.0f;
                        }
                    }
                    if (outOfRange) {
                        loanFormBinding = (LoanFormBinding) this.activity.binding;
                        Intrinsics.checkNotNull(loanFormBinding);
                        loanFormBinding.loanTermInput.showError();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setText(String str) {
        // Every type only rejects a null argument with an exception; the text itself is not used.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "text");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(str, "text");
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "text");
                return;
        }
    }
}
