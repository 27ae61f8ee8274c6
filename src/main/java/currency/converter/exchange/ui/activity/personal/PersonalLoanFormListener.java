/*
 * Reacts to edits on the three personal loan inputs, with mode picking the field: 0 is the
 * interest rate, 1 the loan amount, and any other value the loan term. attachTo opens a popup
 * anchored on the given layout: currency for the amount, period for the term, and nothing for the
 * rate. clear re-checks the field's text against the same ranges the submit button uses and shows
 * the field's error when the value is out of range. refresh does nothing, and setText only checks
 * its argument.
 */
package currency.converter.exchange.ui.activity.personal;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ui.binding.LoanFormBinding;

import currency.converter.exchange.R;
import currency.converter.exchange.ui.activity.ActivitySelectionCallbacks;
import currency.converter.exchange.ui.activity.business.CalculatorCurrencySelectListener;

import app.helpers.InputListener;

import popup.Popups;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalLoanFormListener implements InputListener {
    public final int mode;
    public final PersonalLoanActivity activity;

    public PersonalLoanFormListener(PersonalLoanActivity personalLoanActivity, int mode) {
        this.mode = mode;
        this.activity = personalLoanActivity;
    }

    @Override // app.helpers.InputListener
    public final void attachTo(LinearLayout linearLayout) {
        int mode = this.mode;
        PersonalLoanActivity activity = this.activity;
        switch (mode) {
            case 0:
                break;
            case 1:
                // The chosen currency goes to CalculatorCurrencySelectListener, built with this
                // activity and 3.
                Popups.showCurrencyPopup(activity, linearLayout, new CalculatorCurrencySelectListener(activity, 3));
                break;
            default:
                // The chosen period goes to ActivitySelectionCallbacks, built with this activity
                // and 1. The return here and the break above end the method alike.
                Popups.showPeriodPopup(activity, linearLayout, new ActivitySelectionCallbacks(activity, 1));
                return;
        }
    }

    @Override // app.helpers.InputListener
    public final void clear() {
        int mode = this.mode;
        PersonalLoanActivity activity = this.activity;
        // Flags the edited field when its value is out of the allowed range
        switch (mode) {
            // These limits repeat PersonalLoanClickListener's submit checks. If one side changes
            // alone, a value could pass while typing and fail on submit, or the reverse.
            case 0: {
                int defaultIndex = PersonalLoanActivity.DEFAULT_INDEX;
                ViewBinding viewBinding = activity.binding;
                Intrinsics.checkNotNull(viewBinding);
                // An empty field is skipped, so clearing the text never raises an error. This
                // method only shows errors and never hides them; the submit click does that.
                if (((LoanFormBinding) viewBinding).interestRateInput.hasText()) {
                    ViewBinding viewBinding2 = activity.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    // A rate from 0.01 to 99 inclusive returns early with no error; 150 or 0.001
                    // falls through to showError.
                    if (!(Float.parseFloat(((LoanFormBinding) viewBinding2).interestRateInput.getText()) > 99.0f)) {
                        ViewBinding viewBinding3 = activity.binding;
                        Intrinsics.checkNotNull(viewBinding3);
                        if (!(Float.parseFloat(((LoanFormBinding) viewBinding3).interestRateInput.getText()) < 0.01f)) {
                            return;
                        }
                    }
                    ViewBinding viewBinding4 = activity.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    ((LoanFormBinding) viewBinding4).interestRateInput.showError();
                }
                return;
            }
            case 1: {
                int defaultIndex = PersonalLoanActivity.DEFAULT_INDEX;
                ViewBinding viewBinding5 = activity.binding;
                Intrinsics.checkNotNull(viewBinding5);
                if (((LoanFormBinding) viewBinding5).loanAmountInput.hasText()) {
                    ViewBinding viewBinding6 = activity.binding;
                    Intrinsics.checkNotNull(viewBinding6);
                    // A non-zero amount of at most 999999999990 returns early; 0 or 2000000000000
                    // falls through to the error.
                    if (!(Double.parseDouble(((LoanFormBinding) viewBinding6).loanAmountInput.getText()) > 999999999990.0d)) {
                        ViewBinding viewBinding7 = activity.binding;
                        Intrinsics.checkNotNull(viewBinding7);
                        if (Float.parseFloat(((LoanFormBinding) viewBinding7).loanAmountInput.getText()) != 0.0f) {
                            return;
                        }
                    }
                    ViewBinding viewBinding8 = activity.binding;
                    Intrinsics.checkNotNull(viewBinding8);
                    ((LoanFormBinding) viewBinding8).loanAmountInput.showError();
                }
                return;
            }
            default: {
                int defaultIndex = PersonalLoanActivity.DEFAULT_INDEX;
                ViewBinding viewBinding9 = activity.binding;
                Intrinsics.checkNotNull(viewBinding9);
                if (((LoanFormBinding) viewBinding9).loanTermInput.hasText()) {
                    // termUnit must equal the months string exactly to get the 360 limit; any
                    // other unit uses 30. So 45 passes in months but is flagged otherwise, and 0
                    // is flagged under either unit.
                    if (Intrinsics.areEqual(activity.termUnit, activity.getResources().getString(R.string.months))) {
                        ViewBinding viewBinding10 = activity.binding;
                        Intrinsics.checkNotNull(viewBinding10);
                        if (!(Float.parseFloat(((LoanFormBinding) viewBinding10).loanTermInput.getText()) > 360.0f)) {
                            ViewBinding viewBinding11 = activity.binding;
                            Intrinsics.checkNotNull(viewBinding11);
                            if (Float.parseFloat(((LoanFormBinding) viewBinding11).loanTermInput.getText()) != 0.0f) {
                                return;
                            }
                        }
                        ViewBinding viewBinding12 = activity.binding;
                        Intrinsics.checkNotNull(viewBinding12);
                        ((LoanFormBinding) viewBinding12).loanTermInput.showError();
                    } else {
                        ViewBinding viewBinding13 = activity.binding;
                        Intrinsics.checkNotNull(viewBinding13);
                        if (!(Float.parseFloat(((LoanFormBinding) viewBinding13).loanTermInput.getText()) > 30.0f)) {
                            ViewBinding viewBinding14 = activity.binding;
                            Intrinsics.checkNotNull(viewBinding14);
                            if (Float.parseFloat(((LoanFormBinding) viewBinding14).loanTermInput.getText()) != 0.0f) {
                                return;
                            }
                        }
                        ViewBinding viewBinding15 = activity.binding;
                        Intrinsics.checkNotNull(viewBinding15);
                        ((LoanFormBinding) viewBinding15).loanTermInput.showError();
                    }
                }
                return;
            }
        }
    }

    @Override // app.helpers.InputListener
    public final void refresh() {
    }

    @Override // app.helpers.InputListener
    public final void setText(String str) {
        int mode = this.mode;
        switch (mode) {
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
