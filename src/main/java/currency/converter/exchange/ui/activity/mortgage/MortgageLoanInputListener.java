package currency.converter.exchange.ui.activity.mortgage;

import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.Locale;

import ui.binding.MortgageLoanFields;
import kotlin.jvm.internal.Intrinsics;
import currency.converter.exchange.ui.activity.business.CalculatorCurrencySelectListener;
import currency.converter.exchange.utils.CurrencyFormatter;
import app.helpers.InputListener;
import popup.Popups;

/**
 * One class serves several fields, and kind picks the branch in each method. In setText, kinds 0
 * to 2 keep the house price, down payment amount and down payment percent consistent. In clear,
 * each kind from 0 to 7, plus the default, validates one field.
 */
public final class MortgageLoanInputListener implements InputListener {
    public final int kind;
    public final MortgageLoanActivity activity;

    public MortgageLoanInputListener(MortgageLoanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The text argument is only null-checked. Every branch reads the current values from
     * activity.binding, so the result depends on field state, not on the argument.
     */
    @Override
    public final void setText(String text) {
        int kind = this.kind;
        int one = 1;
        int zero = 0;
        MortgageLoanActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(text, "text");
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanFields fields = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    // An empty house price empties and disables both down payment fields, since
                    // neither can be derived from or checked against a missing price.
                    if ((fields.inputHomePrice.getText().length() == 0 ? 1 : 0) != 0) {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        fields1.inputDownPayment.setText("");
                        MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.inputDownPayment.setDisable(true);
                        MortgageLoanFields fields3 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields3);
                        fields3.inputDownPaymentPercent.setText("");
                        MortgageLoanFields fields4 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields4);
                        fields4.inputDownPaymentPercent.setDisable(true);
                    } else {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        fields1.inputDownPayment.setDisable(false);
                        MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.inputDownPaymentPercent.setDisable(false);
                        MortgageLoanFields fields3 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields3);
                        // Both down payment fields are empty, so there is nothing to derive. This
                        // returns before clearError below, so any error on them stays.
                        if ((fields3.inputDownPayment.getText().length() == 0 ? 1 : 0) != 0) {
                            MortgageLoanFields fields4 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields4);
                            if ((fields4.inputDownPaymentPercent.getText().length() == 0 ? 1 : 0) != 0) {
                                return;
                            }
                        }
                        MortgageLoanFields fields4 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields4);
                        // When both are filled, the amount wins: the percent is recomputed from
                        // it, never the other way round in this branch.
                        if ((fields4.inputDownPayment.getText().length() > 0 ? 1 : 0) != 0) {
                            MortgageLoanFields fields5 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields5);
                            // Example: 50000 down on a 250000 price gives 50000 * 100 / 250000 =
                            // 20.0, shown as "20.00". A non-numeric field makes Float.parseFloat
                            // throw NumberFormatException.
                            float product = Float.parseFloat(fields5.inputDownPayment.getText()) * 100;
                            MortgageLoanFields fields6 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields6);
                            float percent = product / Float.parseFloat(fields6.inputHomePrice.getText());
                            // Results below 0.001 percent show as plain "0" rather than "0.00".
                            if (percent < 0.001) {
                                MortgageLoanFields fields7 = (MortgageLoanFields) activity.binding;
                                Intrinsics.checkNotNull(fields7);
                                fields7.inputDownPaymentPercent.setText("0");
                            } else {
                                MortgageLoanFields fields7 = (MortgageLoanFields) activity.binding;
                                Intrinsics.checkNotNull(fields7);
                                // Locale.US keeps the decimal separator a period. A comma would
                                // break Float.parseFloat and Double.parseDouble when this text is
                                // read back.
                                String formatted = String.format(Locale.US, "%.2f",
                                        Arrays.copyOf(new Object[]{Float.valueOf(percent)}, 1));
                                Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
                                fields7.inputDownPaymentPercent.setText(formatted);
                            }
                        } else {
                            MortgageLoanFields fields5 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields5);
                            if ((fields5.inputDownPaymentPercent.getText().length() <= 0 ? 0 : one) != 0) {
                                MortgageLoanFields fields6 = (MortgageLoanFields) activity.binding;
                                Intrinsics.checkNotNull(fields6);
                                float parseFloat = Float.parseFloat(fields6.inputHomePrice.getText());
                                MortgageLoanFields fields7 = (MortgageLoanFields) activity.binding;
                                Intrinsics.checkNotNull(fields7);
                                // Example: 20 percent of 250000 gives 20 * 250000 / 100 = 50000.0.
                                // String.valueOf writes it unformatted, as "50000.0", unlike kind
                                // 2, which uses CurrencyFormatter.
                                float product = Float.parseFloat(fields7.inputDownPaymentPercent.getText()) * parseFloat / 100;
                                MortgageLoanFields fields8 = (MortgageLoanFields) activity.binding;
                                Intrinsics.checkNotNull(fields8);
                                fields8.inputDownPayment.setText(String.valueOf(product));
                            }
                        }
                        // Reached after either derivation. Both down payment errors are cleared
                        // once the pair has been recomputed from the price.
                        MortgageLoanFields fields5 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields5);
                        fields5.inputDownPayment.clearError();
                        MortgageLoanFields fields6 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields6);
                        fields6.inputDownPaymentPercent.clearError();
                    }
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(text, "text");
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanFields fields = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    // The down payment amount changed. With no house price, only the percent is
                    // emptied, and the typed amount stays.
                    if ((fields.inputHomePrice.getText().length() == 0 ? 1 : 0) != 0) {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        fields1.inputDownPaymentPercent.setText("");
                    } else {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        if ((fields1.inputHomePrice.getText().length() > 0 ? 1 : 0) != 0) {
                            MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            // Emptying the amount empties the derived percent as well.
                            if ((fields2.inputDownPayment.getText().length() == 0 ? 1 : zero) != 0) {
                                MortgageLoanFields fields3 = (MortgageLoanFields) activity.binding;
                                Intrinsics.checkNotNull(fields3);
                                fields3.inputDownPaymentPercent.setText("");
                            } else {
                                MortgageLoanFields fields3 = (MortgageLoanFields) activity.binding;
                                Intrinsics.checkNotNull(fields3);
                                // Same rule as kind 0, but in double precision. Example: 30000 on
                                // 200000 gives 3000000 / 200000 = 15.0, shown as "15.00".
                                double product = Double.parseDouble(fields3.inputDownPayment.getText()) * 100;
                                MortgageLoanFields fields4 = (MortgageLoanFields) activity.binding;
                                Intrinsics.checkNotNull(fields4);
                                double percent = product / Double.parseDouble(fields4.inputHomePrice.getText());
                                if (percent < 0.001) {
                                    MortgageLoanFields fields5 = (MortgageLoanFields) activity.binding;
                                    Intrinsics.checkNotNull(fields5);
                                    fields5.inputDownPaymentPercent.setText("0");
                                } else {
                                    MortgageLoanFields fields5 = (MortgageLoanFields) activity.binding;
                                    Intrinsics.checkNotNull(fields5);
                                    String formatted = String.format(Locale.US, "%.2f",
                                            Arrays.copyOf(new Object[]{Double.valueOf(percent)}, 1));
                                    Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
                                    fields5.inputDownPaymentPercent.setText(formatted);
                                }
                            }
                        }
                    }
                    // Runs on every path of this kind, including an empty house price.
                    MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields1);
                    fields1.inputDownPaymentPercent.clearError();
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(text, "text");
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanFields fields = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    // The percent changed, mirroring kind 1. A missing house price or an empty
                    // percent empties the amount.
                    if ((fields.inputHomePrice.getText().length() == 0 ? 1 : 0) != 0) {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        fields1.inputDownPayment.setText("");
                    } else {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        if ((fields1.inputDownPaymentPercent.getText().length() == 0 ? 1 : 0) != 0) {
                            MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            fields2.inputDownPayment.setText("");
                        } else {
                            MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((fields2.inputHomePrice.getText().length() <= 0 ? 0 : one) != 0) {
                                MortgageLoanFields fields3 = (MortgageLoanFields) activity.binding;
                                Intrinsics.checkNotNull(fields3);
                                double parseDouble = Double.parseDouble(fields3.inputDownPaymentPercent.getText());
                                MortgageLoanFields fields4 = (MortgageLoanFields) activity.binding;
                                Intrinsics.checkNotNull(fields4);
                                // Example: 10 percent of 300000 gives 300000 * 10 / 100 = 30000.0.
                                // It is then formatted with the activity's currency code rather
                                // than written raw.
                                double product = Double.parseDouble(fields4.inputHomePrice.getText()) * parseDouble / 100;
                                MortgageLoanFields fields5 = (MortgageLoanFields) activity.binding;
                                Intrinsics.checkNotNull(fields5);
                                String formatted = CurrencyFormatter.format(product, activity.currency.getCode(), false, 0);
                                fields5.inputDownPayment.setText(formatted);
                            }
                        }
                    }
                    MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields1);
                    fields1.inputDownPayment.clearError();
                    return;
                }
            // Kinds 3 and above derive nothing on a text change. They only enforce the non-null
            // parameter.
            case 3:
                Intrinsics.checkNotNullParameter(text, "text");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(text, "text");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(text, "text");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(text, "text");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(text, "text");
                return;
            default:
                Intrinsics.checkNotNullParameter(text, "text");
                return;
        }
    }

    /**
     * Flags the field chosen by kind when its text is out of range. An empty field is never
     * flagged. A value in range returns without touching the error state, because this method
     * never clears an error.
     */
    @Override
    public final void clear() {
        int kind = this.kind;
        int one = 1;
        currency.converter.exchange.ui.activity.BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanFields fields = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.inputHomePrice.hasText()) {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        // Amount fields (house price, down payment, property tax, insurance, extra
                        // payment, fees) are flagged above 999,999,999,999 or at exactly zero. The
                        // upper bound is checked in double, the zero test in float.
                        if (!(Double.parseDouble(fields1.inputHomePrice.getText()) > 9.99999999999E11)) {
                            MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((Float.parseFloat(fields2.inputHomePrice.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.inputHomePrice.showError();
                    }
                    return;
                }
            case 1:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanFields fields = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.inputDownPayment.hasText()) {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        if (!(Double.parseDouble(fields1.inputDownPayment.getText()) > 9.99999999999E11)) {
                            MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((Float.parseFloat(fields2.inputDownPayment.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.inputDownPayment.showError();
                    }
                    return;
                }
            case 2:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanFields fields = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.inputDownPaymentPercent.hasText()) {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        // The down payment percent is accepted from 0.01 to 99 inclusive. Anything
                        // outside that range is flagged.
                        if (!(Float.parseFloat(fields1.inputDownPaymentPercent.getText()) > 99.0F)) {
                            MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if (!(Float.parseFloat(fields2.inputDownPaymentPercent.getText()) < 0.01F)) {
                                return;
                            }
                        }
                        MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.inputDownPaymentPercent.showError();
                    }
                    return;
                }
            case 3:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanFields fields = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.inputLoanTenure.hasText()) {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        // The term is flagged at exactly 0 or above 30.
                        if (!(Float.parseFloat(fields1.inputLoanTenure.getText()) > 30.0F)) {
                            MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((Float.parseFloat(fields2.inputLoanTenure.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.inputLoanTenure.showError();
                    }
                    return;
                }
            case 4:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanFields fields = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.btnInterestRate.hasText()) {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        // Same range as the percent field: the interest rate is accepted from 0.01
                        // to 99 inclusive.
                        if (!(Float.parseFloat(fields1.btnInterestRate.getText()) > 99.0F)) {
                            MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if (!(Float.parseFloat(fields2.btnInterestRate.getText()) < 0.01F)) {
                                return;
                            }
                        }
                        MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.btnInterestRate.showError();
                    }
                    return;
                }
            case 5:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanFields fields = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.inputPropertyTax.hasText()) {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        if (!(Double.parseDouble(fields1.inputPropertyTax.getText()) > 9.99999999999E11)) {
                            MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((Float.parseFloat(fields2.inputPropertyTax.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.inputPropertyTax.showError();
                    }
                    return;
                }
            case 6:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanFields fields = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.inputInsurance.hasText()) {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        if (!(Double.parseDouble(fields1.inputInsurance.getText()) > 9.99999999999E11)) {
                            MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((Float.parseFloat(fields2.inputInsurance.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.inputInsurance.showError();
                    }
                    return;
                }
            case 7:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanFields fields = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.inputPMI.hasText()) {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        if (!(Double.parseDouble(fields1.inputPMI.getText()) > 9.99999999999E11)) {
                            MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((Float.parseFloat(fields2.inputPMI.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.inputPMI.showError();
                    }
                    return;
                }
            default:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanFields fields = (MortgageLoanFields) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.inputHoaFee.hasText()) {
                        MortgageLoanFields fields1 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        if (!(Double.parseDouble(fields1.inputHoaFee.getText()) > 9.99999999999E11)) {
                            MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((Float.parseFloat(fields2.inputHoaFee.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanFields fields2 = (MortgageLoanFields) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.inputHoaFee.showError();
                    }
                    return;
                }
        }
    }

    @Override
    public final void refresh() {}

    @Override
    public final void attachTo(LinearLayout layout) {
        // Only kind 0 attaches anything to the layout. Every other kind leaves it untouched.
        switch (kind) {
            case 0:
                {
                    MortgageLoanActivity activity = this.activity;
                    Popups.showCurrencyPopup(activity, layout,
                            new CalculatorCurrencySelectListener(activity, 2));
                    break;
                }
            default:
                break;
        }
    }
}
