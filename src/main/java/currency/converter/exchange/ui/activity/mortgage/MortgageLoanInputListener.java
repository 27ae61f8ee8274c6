/*
 * Keeps a mortgage loan form's numeric fields in step and flags out-of-range entries, with one
 * listener instance per field. The kind value decides which field an instance serves. Nothing is
 * cached: every branch reads and writes activity.binding directly, and kind 2 also reads
 * activity.currency. setText reacts to a change in the house price, the down payment amount or the
 * down payment percent by enabling, emptying or recomputing the other two, then clears errors on
 * the fields it rewrote. clear only ever raises an error, so within this class errors are removed
 * only through setText, and attachTo adds a currency popup for kind 0 alone.
 */
package currency.converter.exchange.ui.activity.mortgage;

import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.Locale;

import ui.binding.MortgageLoanBinding;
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
    /**
     * Picks the branch in every method. Values 0 to 7 have their own cases. Any other value falls
     * to the default branches: in clear that validates hoaFees, in setText it only null-checks,
     * and in attachTo it adds nothing.
     */
    public final int kind;
    /**
     * Supplies the binding and the currency on every call. Each access casts activity.binding
     * again and passes it to Intrinsics.checkNotNull, which throws if it is null, so these methods
     * must run only while the activity has its binding set.
     */
    public final MortgageLoanActivity activity;

    /**
     * No range check is made on kind, so an unexpected value quietly gets the default behaviour
     * described on the field.
     */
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
        // The constants one and zero only feed the ternary tests below, which all reduce to plain
        // boolean checks on text length or value.
        int one = 1;
        int zero = 0;
        MortgageLoanActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(text, "text");
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    // The binding is fetched again before every field access rather than held
                    // once, so each step sees the activity's current binding object.
                    MortgageLoanBinding fields = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    // An empty house price empties and disables both down payment fields, since
                    // neither can be derived from or checked against a missing price.
                    if ((fields.housePrice.getText().length() == 0 ? 1 : 0) != 0) {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        fields1.downPayment.setText("");
                        MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        // The fields are emptied before being disabled. When a price is typed
                        // again, the else branch finds both of them empty and returns without
                        // deriving anything.
                        fields2.downPayment.setDisable(true);
                        MortgageLoanBinding fields3 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields3);
                        fields3.downPaymentPercent.setText("");
                        MortgageLoanBinding fields4 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields4);
                        fields4.downPaymentPercent.setDisable(true);
                    } else {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        // Re-enabling happens before the empty check below, so both fields become
                        // editable again even when that check returns early.
                        fields1.downPayment.setDisable(false);
                        MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.downPaymentPercent.setDisable(false);
                        MortgageLoanBinding fields3 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields3);
                        // Both down payment fields are empty, so there is nothing to derive. This
                        // returns before clearError below, so any error on them stays.
                        if ((fields3.downPayment.getText().length() == 0 ? 1 : 0) != 0) {
                            MortgageLoanBinding fields4 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields4);
                            if ((fields4.downPaymentPercent.getText().length() == 0 ? 1 : 0) != 0) {
                                // Nothing is written here. With both down payment fields empty,
                                // the re-enable above is the only change that a new house price
                                // makes.
                                return;
                            }
                        }
                        MortgageLoanBinding fields4 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields4);
                        // When both are filled, the amount wins: the percent is recomputed from
                        // it, never the other way round in this branch.
                        if ((fields4.downPayment.getText().length() > 0 ? 1 : 0) != 0) {
                            MortgageLoanBinding fields5 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields5);
                            // Example: 50000 down on a 250000 price gives 50000 * 100 / 250000 =
                            // 20.0, shown as "20.00". A non-numeric field makes Float.parseFloat
                            // throw NumberFormatException.
                            float product = Float.parseFloat(fields5.downPayment.getText()) * 100;
                            MortgageLoanBinding fields6 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields6);
                            // A house price of 0 makes this float division give Infinity, or NaN
                            // when the amount is also 0. Neither is below 0.001, so the else
                            // branch formats it instead of writing "0".
                            float percent = product / Float.parseFloat(fields6.housePrice.getText());
                            // Results below 0.001 percent show as plain "0" rather than "0.00".
                            if (percent < 0.001) {
                                MortgageLoanBinding fields7 = (MortgageLoanBinding) activity.binding;
                                Intrinsics.checkNotNull(fields7);
                                // Example: an amount of 1 on a 2000000 price gives 100 / 2000000 =
                                // 0.00005, which is below 0.001 and shows as "0". An amount of 100
                                // on 250000 gives 0.04 and shows as "0.04".
                                fields7.downPaymentPercent.setText("0");
                            } else {
                                MortgageLoanBinding fields7 = (MortgageLoanBinding) activity.binding;
                                Intrinsics.checkNotNull(fields7);
                                // Locale.US keeps the decimal separator a period. A comma would
                                // break Float.parseFloat and Double.parseDouble when this text is
                                // read back.
                                String formatted = String.format(Locale.US, "%.2f",
                                        Arrays.copyOf(new Object[]{Float.valueOf(percent)}, 1));
                                // String.format does not return null. This is only a runtime
                                // assertion and leaves the value unchanged.
                                Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
                                fields7.downPaymentPercent.setText(formatted);
                            }
                        } else {
                            MortgageLoanBinding fields5 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields5);
                            // The ternary reduces to "the percent field has text". With an empty
                            // amount and a filled percent, the amount is derived from the percent
                            // instead.
                            if ((fields5.downPaymentPercent.getText().length() <= 0 ? 0 : one) != 0) {
                                MortgageLoanBinding fields6 = (MortgageLoanBinding) activity.binding;
                                Intrinsics.checkNotNull(fields6);
                                // Throws NumberFormatException if the house price text is not a
                                // number, before anything is written.
                                float parseFloat = Float.parseFloat(fields6.housePrice.getText());
                                MortgageLoanBinding fields7 = (MortgageLoanBinding) activity.binding;
                                Intrinsics.checkNotNull(fields7);
                                // Example: 20 percent of 250000 gives 20 * 250000 / 100 = 50000.0.
                                // String.valueOf writes it unformatted, as "50000.0", unlike kind
                                // 2, which uses CurrencyFormatter.
                                float product = Float.parseFloat(fields7.downPaymentPercent.getText()) * parseFloat / 100;
                                MortgageLoanBinding fields8 = (MortgageLoanBinding) activity.binding;
                                Intrinsics.checkNotNull(fields8);
                                // Writing the amount leaves the percent as typed, so the percent
                                // keeps the user's exact text.
                                fields8.downPayment.setText(String.valueOf(product));
                            }
                        }
                        // Reached after either derivation. Both down payment errors are cleared
                        // once the pair has been recomputed from the price.
                        MortgageLoanBinding fields5 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields5);
                        fields5.downPayment.clearError();
                        MortgageLoanBinding fields6 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields6);
                        fields6.downPaymentPercent.clearError();
                    }
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(text, "text");
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanBinding fields = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    // The down payment amount changed. With no house price, only the percent is
                    // emptied, and the typed amount stays.
                    if ((fields.housePrice.getText().length() == 0 ? 1 : 0) != 0) {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        // The amount keeps its text, and its error state is left alone. Only the
                        // percent's error is cleared below.
                        fields1.downPaymentPercent.setText("");
                    } else {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        if ((fields1.housePrice.getText().length() > 0 ? 1 : 0) != 0) {
                            MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            // Emptying the amount empties the derived percent as well.
                            if ((fields2.downPayment.getText().length() == 0 ? 1 : zero) != 0) {
                                MortgageLoanBinding fields3 = (MortgageLoanBinding) activity.binding;
                                Intrinsics.checkNotNull(fields3);
                                fields3.downPaymentPercent.setText("");
                            } else {
                                MortgageLoanBinding fields3 = (MortgageLoanBinding) activity.binding;
                                Intrinsics.checkNotNull(fields3);
                                // Same rule as kind 0, but in double precision. Example: 30000 on
                                // 200000 gives 3000000 / 200000 = 15.0, shown as "15.00".
                                double product = Double.parseDouble(fields3.downPayment.getText()) * 100;
                                MortgageLoanBinding fields4 = (MortgageLoanBinding) activity.binding;
                                Intrinsics.checkNotNull(fields4);
                                // A house price of 0 gives Infinity or NaN here too, which the
                                // else branch formats rather than showing "0".
                                double percent = product / Double.parseDouble(fields4.housePrice.getText());
                                // Example: an amount of 1 on a 200000 price gives 100 / 200000 =
                                // 0.0005, below the threshold, so the percent shows "0". Negative
                                // results land here as well.
                                if (percent < 0.001) {
                                    MortgageLoanBinding fields5 = (MortgageLoanBinding) activity.binding;
                                    Intrinsics.checkNotNull(fields5);
                                    fields5.downPaymentPercent.setText("0");
                                } else {
                                    MortgageLoanBinding fields5 = (MortgageLoanBinding) activity.binding;
                                    Intrinsics.checkNotNull(fields5);
                                    String formatted = String.format(Locale.US, "%.2f",
                                            Arrays.copyOf(new Object[]{Double.valueOf(percent)}, 1));
                                    Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
                                    fields5.downPaymentPercent.setText(formatted);
                                }
                            }
                        }
                    }
                    // Runs on every path of this kind, including an empty house price.
                    MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields1);
                    fields1.downPaymentPercent.clearError();
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(text, "text");
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanBinding fields = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    // The percent changed, mirroring kind 1. A missing house price or an empty
                    // percent empties the amount.
                    if ((fields.housePrice.getText().length() == 0 ? 1 : 0) != 0) {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        // The percent keeps its text while the amount is emptied. When a price is
                        // typed, kind 0 finds an empty amount and a filled percent and derives the
                        // amount from the percent.
                        fields1.downPayment.setText("");
                    } else {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        if ((fields1.downPaymentPercent.getText().length() == 0 ? 1 : 0) != 0) {
                            MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            // Emptying the percent empties the amount, just as kind 1 empties the
                            // percent when the amount is emptied.
                            fields2.downPayment.setText("");
                        } else {
                            MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((fields2.housePrice.getText().length() <= 0 ? 0 : one) != 0) {
                                MortgageLoanBinding fields3 = (MortgageLoanBinding) activity.binding;
                                Intrinsics.checkNotNull(fields3);
                                // The percent is parsed first, so a non-numeric percent throws
                                // NumberFormatException before the house price is read.
                                double parseDouble = Double.parseDouble(fields3.downPaymentPercent.getText());
                                MortgageLoanBinding fields4 = (MortgageLoanBinding) activity.binding;
                                Intrinsics.checkNotNull(fields4);
                                // Example: 10 percent of 300000 gives 300000 * 10 / 100 = 30000.0.
                                // It is then formatted with the activity's currency code rather
                                // than written raw.
                                double product = Double.parseDouble(fields4.housePrice.getText()) * parseDouble / 100;
                                MortgageLoanBinding fields5 = (MortgageLoanBinding) activity.binding;
                                Intrinsics.checkNotNull(fields5);
                                // activity.currency is read on every change, so the formatted
                                // amount follows whatever currency the activity holds at that
                                // moment.
                                String formatted = CurrencyFormatter.format(product, activity.currency.getCode(), false, 0);
                                fields5.downPayment.setText(formatted);
                            }
                        }
                    }
                    MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields1);
                    // Only the amount's error is cleared. Any error on the percent stays, because
                    // nothing in this kind clears it.
                    fields1.downPayment.clearError();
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
        // Held as the base activity type. The binding field is reached through it and cast to
        // MortgageLoanBinding in each branch.
        currency.converter.exchange.ui.activity.BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanBinding fields = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.housePrice.hasText()) {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        // Amount fields (house price, down payment, property tax, insurance, extra
                        // payment, fees) are flagged above 999,999,999,999 or at exactly zero. The
                        // upper bound is checked in double, the zero test in float.
                        if (!(Double.parseDouble(fields1.housePrice.getText()) > 9.99999999999E11)) {
                            MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            // The ternary gives one only for an exact float zero, so any non-zero
                            // value returns here. A positive value too small for float, such as
                            // "1e-50", parses to 0.0F and is flagged as zero.
                            if ((Float.parseFloat(fields2.housePrice.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        // Reached for a value above the bound or equal to zero. Non-numeric text
                        // never gets here, because the parse above throws NumberFormatException
                        // first.
                        fields2.housePrice.showError();
                    }
                    return;
                }
            case 1:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanBinding fields = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.downPayment.hasText()) {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        // Same bounds as the house price. The amount is not compared against the
                        // price in this method, so a down payment larger than the price is not
                        // flagged here.
                        if (!(Double.parseDouble(fields1.downPayment.getText()) > 9.99999999999E11)) {
                            MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((Float.parseFloat(fields2.downPayment.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.downPayment.showError();
                    }
                    return;
                }
            case 2:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanBinding fields = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.downPaymentPercent.hasText()) {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        // The down payment percent is accepted from 0.01 to 99 inclusive. Anything
                        // outside that range is flagged.
                        if (!(Float.parseFloat(fields1.downPaymentPercent.getText()) > 99.0F)) {
                            MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if (!(Float.parseFloat(fields2.downPaymentPercent.getText()) < 0.01F)) {
                                return;
                            }
                        }
                        MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.downPaymentPercent.showError();
                    }
                    return;
                }
            case 3:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanBinding fields = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.term.hasText()) {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        // The term is flagged at exactly 0 or above 30.
                        if (!(Float.parseFloat(fields1.term.getText()) > 30.0F)) {
                            MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((Float.parseFloat(fields2.term.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.term.showError();
                    }
                    return;
                }
            case 4:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanBinding fields = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.interestRate.hasText()) {
                        // There is no double-precision upper check on this field, unlike the
                        // amount fields. Text too large for float, such as "1e50", parses to
                        // Infinity and is then flagged by the 99 bound.
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        // Same range as the percent field: the interest rate is accepted from 0.01
                        // to 99 inclusive.
                        if (!(Float.parseFloat(fields1.interestRate.getText()) > 99.0F)) {
                            MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if (!(Float.parseFloat(fields2.interestRate.getText()) < 0.01F)) {
                                return;
                            }
                        }
                        MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.interestRate.showError();
                    }
                    return;
                }
            case 5:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanBinding fields = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.propertyTax.hasText()) {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        if (!(Double.parseDouble(fields1.propertyTax.getText()) > 9.99999999999E11)) {
                            MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((Float.parseFloat(fields2.propertyTax.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.propertyTax.showError();
                    }
                    return;
                }
            case 6:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanBinding fields = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.homeInsurance.hasText()) {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        if (!(Double.parseDouble(fields1.homeInsurance.getText()) > 9.99999999999E11)) {
                            MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((Float.parseFloat(fields2.homeInsurance.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.homeInsurance.showError();
                    }
                    return;
                }
            case 7:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanBinding fields = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.pmi.hasText()) {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        // pmi is checked with the amount bound and zero test, not with the
                        // percentage range used for interestRate.
                        if (!(Double.parseDouble(fields1.pmi.getText()) > 9.99999999999E11)) {
                            MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((Float.parseFloat(fields2.pmi.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.pmi.showError();
                    }
                    return;
                }
            // Every kind outside 0 to 7 lands here and validates hoaFees with the amount-field
            // bounds.
            default:
                {
                    int defaultIndex = MortgageLoanActivity.defaultIndex;
                    MortgageLoanBinding fields = (MortgageLoanBinding) activity.binding;
                    Intrinsics.checkNotNull(fields);
                    if (fields.hoaFees.hasText()) {
                        MortgageLoanBinding fields1 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields1);
                        if (!(Double.parseDouble(fields1.hoaFees.getText()) > 9.99999999999E11)) {
                            MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                            Intrinsics.checkNotNull(fields2);
                            if ((Float.parseFloat(fields2.hoaFees.getText()) != 0.0F ? 0 : one) == 0) {
                                return;
                            }
                        }
                        MortgageLoanBinding fields2 = (MortgageLoanBinding) activity.binding;
                        Intrinsics.checkNotNull(fields2);
                        fields2.hoaFees.showError();
                    }
                    return;
                }
        }
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public final void refresh() {}

    @Override
    public final void attachTo(LinearLayout layout) {
        // Only kind 0 attaches anything to the layout. Every other kind leaves it untouched.
        switch (kind) {
            case 0:
                {
                    MortgageLoanActivity activity = this.activity;
                    // The same activity goes to both the popup and a new
                    // CalculatorCurrencySelectListener built with 2. A fresh listener is created
                    // on each call.
                    Popups.showCurrencyPopup(activity, layout,
                            new CalculatorCurrencySelectListener(activity, 2));
                    break;
                }
            default:
                break;
        }
    }
}
