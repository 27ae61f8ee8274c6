/*
 * Provides the per-field InputListener for the recurring deposit form; each instance is tied to a
 * RecurringDepositActivity and reads its binding and tenureTime. The range rules in clear mirror
 * those of the submit branch in RecurringDepositClickListener: an amount of at most
 * 999,999,999,999 and not zero, an expected rate from 0.01 to 99, and a tenure of up to 360 in
 * months or up to 30 otherwise, not zero. Changing one set of rules without the other makes
 * field-level errors and submit-time errors disagree. Unlike the submit check, clear stops at the
 * first failing rule and never clears an error itself.
 */
package currency.converter.exchange.ui.activity.recurring;

import android.widget.LinearLayout;

import currency.converter.exchange.R;
import currency.converter.exchange.ui.activity.ActivitySelectionCallbacks;
import currency.converter.exchange.ui.activity.business.CalculatorCurrencySelectListener;

import app.helpers.InputListener;
import popup.Popups;

import ui.binding.RecurringDepositBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * InputListener callbacks for the recurring deposit form. attachTo picks a layout helper by mode.
 * clear re-checks one field by mode: 0 the expected rate, 1 the amount, any other value the
 * tenure.
 */
public final class RecurringDepositFormCallback implements InputListener {

    /**
     * Fixed at construction. In attachTo and clear, every value other than 0 and 1 falls into the
     * default branch.
     */
    public final int mode;
    public final RecurringDepositActivity activity;

    public RecurringDepositFormCallback(RecurringDepositActivity recurringDepositActivity, int mode) {
        this.mode = mode;
        this.activity = recurringDepositActivity;
    }

    @Override
    public final void attachTo(LinearLayout linearLayout) {
        RecurringDepositActivity recurringDepositActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Mode 0 attaches no popup.
                return;
            case 1:
                // Shows the currency popup anchored to the given layout. The selection goes to a
                // CalculatorCurrencySelectListener built with mode 5.
                Popups.showCurrencyPopup(recurringDepositActivity, linearLayout, new CalculatorCurrencySelectListener(recurringDepositActivity, 5));
                return;
            default:
                // Opens the period popup, and its selection goes to ActivitySelectionCallbacks
                // with mode 2.
                Popups.showPeriodPopup(recurringDepositActivity, linearLayout, new ActivitySelectionCallbacks(recurringDepositActivity, 2));
                return;
        }
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                int expectedIndex = RecurringDepositActivity.defaultIndex;
                RecurringDepositBinding recurringDepositBinding = (RecurringDepositBinding) this.activity.binding;
                Intrinsics.checkNotNull(recurringDepositBinding);
                // Range checks run only when the field already passes isValid, so parseFloat is
                // reached only for text that isValid accepts.
                if (recurringDepositBinding.expectedField.isValid()) {
                    RecurringDepositBinding recurringDepositBinding2 = (RecurringDepositBinding) this.activity.binding;
                    Intrinsics.checkNotNull(recurringDepositBinding2);
                    // Example: 120 is above 99 and is flagged, 0.001 is below 0.01 and is flagged,
                    // and 7.25 returns without touching the field.
                    if (Float.parseFloat(recurringDepositBinding2.expectedField.getText()) > 99.0f) {
                        RecurringDepositBinding recurringDepositBinding3 = (RecurringDepositBinding) this.activity.binding;
                        Intrinsics.checkNotNull(recurringDepositBinding3);
                        recurringDepositBinding3.expectedField.showError();
                        return;
                    }
                    RecurringDepositBinding recurringDepositBinding4 = (RecurringDepositBinding) this.activity.binding;
                    Intrinsics.checkNotNull(recurringDepositBinding4);
                    if (Float.parseFloat(recurringDepositBinding4.expectedField.getText()) < 0.01f) {
                        RecurringDepositBinding recurringDepositBinding5 = (RecurringDepositBinding) this.activity.binding;
                        Intrinsics.checkNotNull(recurringDepositBinding5);
                        recurringDepositBinding5.expectedField.showError();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int amountIndex = RecurringDepositActivity.defaultIndex;
                RecurringDepositBinding recurringDepositBinding6 = (RecurringDepositBinding) this.activity.binding;
                Intrinsics.checkNotNull(recurringDepositBinding6);
                if (recurringDepositBinding6.amountField.isValid()) {
                    RecurringDepositBinding recurringDepositBinding7 = (RecurringDepositBinding) this.activity.binding;
                    Intrinsics.checkNotNull(recurringDepositBinding7);
                    // Example: 1,000,000,000,000 fails the upper limit, 0 fails the zero test
                    // below, and 5,000 passes both and leaves the field untouched.
                    if (Double.parseDouble(recurringDepositBinding7.amountField.getText()) > 999999999999.0d) {
                        RecurringDepositBinding recurringDepositBinding8 = (RecurringDepositBinding) this.activity.binding;
                        Intrinsics.checkNotNull(recurringDepositBinding8);
                        recurringDepositBinding8.amountField.showError();
                        return;
                    }
                    RecurringDepositBinding recurringDepositBinding9 = (RecurringDepositBinding) this.activity.binding;
                    Intrinsics.checkNotNull(recurringDepositBinding9);
                    if (Float.parseFloat(recurringDepositBinding9.amountField.getText()) == 0.0f) {
                        RecurringDepositBinding recurringDepositBinding10 = (RecurringDepositBinding) this.activity.binding;
                        Intrinsics.checkNotNull(recurringDepositBinding10);
                        recurringDepositBinding10.amountField.showError();
                        return;
                    }
                    return;
                }
                return;
            default:
                int tenureIndex = RecurringDepositActivity.defaultIndex;
                RecurringDepositBinding recurringDepositBinding11 = (RecurringDepositBinding) this.activity.binding;
                Intrinsics.checkNotNull(recurringDepositBinding11);
                if (recurringDepositBinding11.tenureField.isValid()) {
                    // Months allow up to 360 and any other tenureTime allows up to 30; zero is
                    // refused in both cases. Example: 240 passes in months but is flagged for the
                    // other unit.
                    if (Intrinsics.areEqual(this.activity.tenureTime, this.activity.getResources().getString(R.string.months))) {
                        RecurringDepositBinding recurringDepositBinding12 = (RecurringDepositBinding) this.activity.binding;
                        Intrinsics.checkNotNull(recurringDepositBinding12);
                        if (Float.parseFloat(recurringDepositBinding12.tenureField.getText()) > 360.0f) {
                            RecurringDepositBinding recurringDepositBinding13 = (RecurringDepositBinding) this.activity.binding;
                            Intrinsics.checkNotNull(recurringDepositBinding13);
                            recurringDepositBinding13.tenureField.showError();
                            return;
                        }
                        RecurringDepositBinding recurringDepositBinding14 = (RecurringDepositBinding) this.activity.binding;
                        Intrinsics.checkNotNull(recurringDepositBinding14);
                        if (Float.parseFloat(recurringDepositBinding14.tenureField.getText()) == 0.0f) {
                            RecurringDepositBinding recurringDepositBinding15 = (RecurringDepositBinding) this.activity.binding;
                            Intrinsics.checkNotNull(recurringDepositBinding15);
                            recurringDepositBinding15.tenureField.showError();
                            return;
                        }
                        return;
                    }
                    RecurringDepositBinding recurringDepositBinding16 = (RecurringDepositBinding) this.activity.binding;
                    Intrinsics.checkNotNull(recurringDepositBinding16);
                    if (Float.parseFloat(recurringDepositBinding16.tenureField.getText()) > 30.0f) {
                        RecurringDepositBinding recurringDepositBinding17 = (RecurringDepositBinding) this.activity.binding;
                        Intrinsics.checkNotNull(recurringDepositBinding17);
                        recurringDepositBinding17.tenureField.showError();
                        return;
                    }
                    RecurringDepositBinding recurringDepositBinding18 = (RecurringDepositBinding) this.activity.binding;
                    Intrinsics.checkNotNull(recurringDepositBinding18);
                    if (Float.parseFloat(recurringDepositBinding18.tenureField.getText()) == 0.0f) {
                        RecurringDepositBinding recurringDepositBinding19 = (RecurringDepositBinding) this.activity.binding;
                        Intrinsics.checkNotNull(recurringDepositBinding19);
                        recurringDepositBinding19.tenureField.showError();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setText(String str) {
        // Every branch only enforces that the text is non-null and throws if it is null. The value
        // itself is neither stored nor applied.
        switch (this.mode) {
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
