/*
 * Implements the input and selection listener interfaces in one class, with kind choosing the
 * behaviour separately in each method. attachTo opens a currency popup (0), nothing (1) or a
 * period popup (other). clear range-checks the amount (0), rate (1) or tenure (other) field and
 * marks it when out of range. onSelected stores a tenure unit (0) or a compounding count (other).
 * The period popup is given a kind-0 instance, whose onSelected sets tenureUnit, which the
 * validation then uses to pick the 360 or 30 tenure limit.
 */
package currency.converter.exchange.ui.activity.pixed;

import android.widget.LinearLayout;

import currency.converter.exchange.R;
import currency.converter.exchange.ui.activity.business.CalculatorCurrencySelectListener;

import ui.binding.FixedDepositBinding;

import app.helpers.InputListener;
import popup.Popups;
import app.helpers.SelectionListener;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind numbers do not name a single field across methods; for example, kind 0 means currency
 * in attachTo, amount in clear and tenure unit in onSelected.
 */
public final class FixedDepositInputCallback implements InputListener, SelectionListener {
    // Selects which input of the screen this shared callback serves.
    public final int kind;
    public final FixedDepositActivity activity;

    public FixedDepositInputCallback(FixedDepositActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void attachTo(LinearLayout layout) {
        int kind = this.kind;
        FixedDepositActivity fixedDepositActivity = this.activity;
        switch (kind) {
            case 0:
                // Kind 4 of the business-screen listener receives the chosen currency.
                Popups.showCurrencyPopup(fixedDepositActivity, layout, new CalculatorCurrencySelectListener(fixedDepositActivity, 4));
                return;
            case 1:
                return;
            default:
                // A fresh kind-0 instance is the selection target, so a chosen period reaches the
                // tenure-unit branch of onSelected.
                Popups.showPeriodPopup(fixedDepositActivity, layout, new FixedDepositInputCallback(fixedDepositActivity, 0));
                return;
        }
    }

    @Override
    public void clear() {
        int kind = this.kind;
        FixedDepositActivity fixedDepositActivity = this.activity;
        // Starts true and is cleared only for a non-zero value, so zero counts as invalid for both
        // the amount and the tenure.
        boolean isZero = true;
        switch (kind) {
            case 0: {
                int defaultIndex = FixedDepositActivity.DEFAULT_INDEX;
                ViewBinding binding = fixedDepositActivity.binding;
                Intrinsics.checkNotNull(binding);
                if (((FixedDepositBinding) binding).btnInvestmentAmount.isActive()) {
                    binding = fixedDepositActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    // An amount is accepted when it is at most 999,999,999,999 and non-zero. For
                    // example, 0 and 1e12 are marked while 5000 returns quietly.
                    if (!(Double.parseDouble(((FixedDepositBinding) binding).btnInvestmentAmount.getText()) > 9.99999999999E11d)) {
                        binding = fixedDepositActivity.binding;
                        Intrinsics.checkNotNull(binding);
                        // The zero test parses the text as a float, so a tiny amount such as 1e-50
                        // rounds to 0.0f and is treated as zero.
                        if (Float.parseFloat(((FixedDepositBinding) binding).btnInvestmentAmount.getText()) != 0.0f) {
                            isZero = false;
                        }
                        if (!isZero) {
                            return;
                        }
                    }
                    binding = fixedDepositActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FixedDepositBinding) binding).btnInvestmentAmount.showError();
                    return;
                }
                return;
            }
            case 1: {
                int defaultIndex = FixedDepositActivity.DEFAULT_INDEX;
                ViewBinding binding = fixedDepositActivity.binding;
                Intrinsics.checkNotNull(binding);
                if (((FixedDepositBinding) binding).btnInterestRate.isActive()) {
                    binding = fixedDepositActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    // Uses the same 0.01 to 99 inclusive window as the click handler's validation,
                    // but a zero rate here is caught by the lower bound rather than a zero test.
                    if (!(Float.parseFloat(((FixedDepositBinding) binding).btnInterestRate.getText()) > 99.0f)) {
                        binding = fixedDepositActivity.binding;
                        Intrinsics.checkNotNull(binding);
                        if (!(Float.parseFloat(((FixedDepositBinding) binding).btnInterestRate.getText()) < 0.01f)) {
                            return;
                        }
                    }
                    binding = fixedDepositActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FixedDepositBinding) binding).btnInterestRate.showError();
                    return;
                }
                return;
            }
            default: {
                int defaultIndex = FixedDepositActivity.DEFAULT_INDEX;
                ViewBinding binding = fixedDepositActivity.binding;
                Intrinsics.checkNotNull(binding);
                if (((FixedDepositBinding) binding).btnTenure.isActive()) {
                    // In months, 0 and 361 are marked while 12 passes. In any other unit the cap
                    // is 30, so 31 is marked.
                    if (Intrinsics.areEqual(fixedDepositActivity.tenureUnit, fixedDepositActivity.getResources().getString(R.string.months))) {
                        binding = fixedDepositActivity.binding;
                        Intrinsics.checkNotNull(binding);
                        if (!(Float.parseFloat(((FixedDepositBinding) binding).btnTenure.getText()) > 360.0f)) {
                            binding = fixedDepositActivity.binding;
                            Intrinsics.checkNotNull(binding);
                            if (Float.parseFloat(((FixedDepositBinding) binding).btnTenure.getText()) != 0.0f) {
                                isZero = false;
                            }
                            if (!isZero) {
                                return;
                            }
                        }
                        binding = fixedDepositActivity.binding;
                        Intrinsics.checkNotNull(binding);
                        ((FixedDepositBinding) binding).btnTenure.showError();
                        return;
                    }
                    binding = fixedDepositActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    if (!(Float.parseFloat(((FixedDepositBinding) binding).btnTenure.getText()) > 30.0f)) {
                        binding = fixedDepositActivity.binding;
                        Intrinsics.checkNotNull(binding);
                        if (Float.parseFloat(((FixedDepositBinding) binding).btnTenure.getText()) != 0.0f) {
                            isZero = false;
                        }
                        if (!isZero) {
                            return;
                        }
                    }
                    binding = fixedDepositActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FixedDepositBinding) binding).btnTenure.showError();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onSelected(String value) {
        int kind = this.kind;
        FixedDepositActivity fixedDepositActivity = this.activity;
        switch (kind) {
            case 0: {
                int defaultIndex = FixedDepositActivity.DEFAULT_INDEX;
                ViewBinding binding = fixedDepositActivity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).btnTenure.setActionUnit(value);
                // Validation compares tenureUnit with the months string resource, so any other
                // value here gets the 30 limit.
                fixedDepositActivity.tenureUnit = value;
                return;
            }
            default: {
                int defaultIndex = FixedDepositActivity.DEFAULT_INDEX;
                ViewBinding binding = fixedDepositActivity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).tvNumberOfTimes.setText(value);
                return;
            }
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setText(String text) {
        switch (this.kind) {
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
}
