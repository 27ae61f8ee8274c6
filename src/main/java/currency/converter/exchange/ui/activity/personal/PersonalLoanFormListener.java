package currency.converter.exchange.ui.activity.personal;

import android.widget.LinearLayout;

import ui.binding.PersonalLoanBinding;

import currency.converter.exchange.R;
import currency.converter.exchange.ui.activity.ActivitySelectionCallbacks;
import currency.converter.exchange.ui.activity.business.BusinessCurrencySelectListener;

import app.helpers.ResultView;

/**
 * Per-field hook for the loan form. Mode 0 is the interest rate, 1 the amount, and any other value
 * the term.
 */
public final class PersonalLoanFormListener implements ResultView {
    public final int mode;
    public final PersonalLoanActivity activity;

    public PersonalLoanFormListener(PersonalLoanActivity personalLoanActivity, int mode) {
        this.mode = mode;
        this.activity = personalLoanActivity;
    }

    @Override // app.helpers.ResultView
    public final void attachTo(LinearLayout linearLayout) {
        int mode = this.mode;
        PersonalLoanActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Mode 0 attaches nothing.
                break;
            case 1:
                com.bumptech.glide.c_2.w(activity, linearLayout, new BusinessCurrencySelectListener(activity, 3));
                break;
            default:
                com.bumptech.glide.c_2.y(activity, linearLayout, new ActivitySelectionCallbacks(activity, 1));
                return;
        }
    }

    @Override // app.helpers.ResultView
    public final void clear() {
        int mode = this.mode;
        PersonalLoanActivity activity = this.activity;
        // Flags the edited field when its value is out of the allowed range
        switch (mode) {
            case 0: {
                int defaultIndex = PersonalLoanActivity.DEFAULT_INDEX;
                a3.a_2 viewBinding = activity.binding;
                d8.a_2.u(viewBinding);
                if (((PersonalLoanBinding) viewBinding).inputExpectedInterestRate.hasText()) {
                    a3.a_2 viewBinding2 = activity.binding;
                    d8.a_2.u(viewBinding2);
                    // The accepted range is 0.01 to 99. The early return skips showError for
                    // values inside it.
                    if (!(Float.parseFloat(((PersonalLoanBinding) viewBinding2).inputExpectedInterestRate.getText()) > 99.0f)) {
                        a3.a_2 viewBinding3 = activity.binding;
                        d8.a_2.u(viewBinding3);
                        if (!(Float.parseFloat(((PersonalLoanBinding) viewBinding3).inputExpectedInterestRate.getText()) < 0.01f)) {
                            return;
                        }
                    }
                    a3.a_2 viewBinding4 = activity.binding;
                    d8.a_2.u(viewBinding4);
                    ((PersonalLoanBinding) viewBinding4).inputExpectedInterestRate.showError();
                }
                return;
            }
            case 1: {
                int defaultIndex = PersonalLoanActivity.DEFAULT_INDEX;
                a3.a_2 viewBinding5 = activity.binding;
                d8.a_2.u(viewBinding5);
                if (((PersonalLoanBinding) viewBinding5).inputAmount.hasText()) {
                    a3.a_2 viewBinding6 = activity.binding;
                    d8.a_2.u(viewBinding6);
                    // An amount over 999999999990 or equal to zero falls through to showError.
                    if (!(Double.parseDouble(((PersonalLoanBinding) viewBinding6).inputAmount.getText()) > 999999999990.0d)) {
                        a3.a_2 viewBinding7 = activity.binding;
                        d8.a_2.u(viewBinding7);
                        if (Float.parseFloat(((PersonalLoanBinding) viewBinding7).inputAmount.getText()) != 0.0f) {
                            return;
                        }
                    }
                    a3.a_2 viewBinding8 = activity.binding;
                    d8.a_2.u(viewBinding8);
                    ((PersonalLoanBinding) viewBinding8).inputAmount.showError();
                }
                return;
            }
            default: {
                int defaultIndex = PersonalLoanActivity.DEFAULT_INDEX;
                a3.a_2 viewBinding9 = activity.binding;
                d8.a_2.u(viewBinding9);
                if (((PersonalLoanBinding) viewBinding9).inputTerm.hasText()) {
                    // The unit rule matches the form: a 360 cap for the months string, 30
                    // otherwise, and zero always fails.
                    if (d8.a_2.f(activity.termUnit, activity.getResources().getString(R.string.months))) {
                        a3.a_2 viewBinding10 = activity.binding;
                        d8.a_2.u(viewBinding10);
                        if (!(Float.parseFloat(((PersonalLoanBinding) viewBinding10).inputTerm.getText()) > 360.0f)) {
                            a3.a_2 viewBinding11 = activity.binding;
                            d8.a_2.u(viewBinding11);
                            if (Float.parseFloat(((PersonalLoanBinding) viewBinding11).inputTerm.getText()) != 0.0f) {
                                return;
                            }
                        }
                        a3.a_2 viewBinding12 = activity.binding;
                        d8.a_2.u(viewBinding12);
                        ((PersonalLoanBinding) viewBinding12).inputTerm.showError();
                    } else {
                        a3.a_2 viewBinding13 = activity.binding;
                        d8.a_2.u(viewBinding13);
                        if (!(Float.parseFloat(((PersonalLoanBinding) viewBinding13).inputTerm.getText()) > 30.0f)) {
                            a3.a_2 viewBinding14 = activity.binding;
                            d8.a_2.u(viewBinding14);
                            if (Float.parseFloat(((PersonalLoanBinding) viewBinding14).inputTerm.getText()) != 0.0f) {
                                return;
                            }
                        }
                        a3.a_2 viewBinding15 = activity.binding;
                        d8.a_2.u(viewBinding15);
                        ((PersonalLoanBinding) viewBinding15).inputTerm.showError();
                    }
                }
                return;
            }
        }
    }

    @Override // app.helpers.ResultView
    public final void refresh() {
    }

    @Override // app.helpers.ResultView
    public final void setText(String str) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                d8.a_2.x(str, "text");
                return;
            case 1:
                d8.a_2.x(str, "text");
                return;
            default:
                d8.a_2.x(str, "text");
                return;
        }
    }
}
