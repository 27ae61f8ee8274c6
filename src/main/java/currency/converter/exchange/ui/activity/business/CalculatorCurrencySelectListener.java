/*
 * Applies a currency picked in the shared currency picker to whichever calculator screen opened
 * it. Each branch casts the stored activity, records the selection in that activity's currency
 * field, persists the code through AppPreferences, and then pushes the currency and its unit onto
 * the screen's amount inputs. The type field alone chooses the branch, so the caller must pair
 * each activity with its own number when building the listener. Branches differ on a missing
 * binding: some assert it and fail, others skip the view updates.
 */
package currency.converter.exchange.ui.activity.business;

import android.content.SharedPreferences;

import app.helpers.CurrencySelectListener;

import currency.converter.exchange.model.CurrencyItem;
import currency.converter.exchange.ui.activity.BaseActivity;
import currency.converter.exchange.ui.activity.car.CarLoanActivity;
import currency.converter.exchange.ui.activity.mortgage.MortgageLoanActivity;
import currency.converter.exchange.ui.activity.personal.PersonalLoanActivity;
import currency.converter.exchange.ui.activity.pixed.FixedDepositActivity;
import currency.converter.exchange.ui.activity.recurring.RecurringDepositActivity;
import currency.converter.exchange.utils.InputView;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

import ui.binding.BusinessLoanBinding;
import ui.binding.LoanFormBinding;
import ui.binding.FixedDepositBinding;
import ui.binding.MortgageLoanBinding;
import ui.binding.RecurringDepositBinding;

/**
 * Currency-picker callback shared by six calculators. The type selects which activity the stored
 * reference is cast to: 0 business loan, 1 car, 2 mortgage, 3 personal, 4 fixed deposit, and any
 * other value recurring deposit. A type that does not match the actual activity throws
 * ClassCastException on the first selection.
 */
public final class CalculatorCurrencySelectListener implements CurrencySelectListener {
    /**
     * Held as the base type and cast inside each branch. It is the screen whose fields and inputs
     * are written on every selection.
     */
    public final BaseActivity activity;
    /**
     * Fixed at construction, so the same listener always updates the same kind of screen.
     */
    public final int type;

    /**
     * Stores the pair without checking it, so a mismatched type surfaces only when a currency is
     * picked, not here.
     */
    public CalculatorCurrencySelectListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    /**
     * Runs once per pick. Each case ends in return, so no branch falls through into the next
     * screen's code.
     */
    @Override
    public final void onCurrencySelected(CurrencyItem selected) {
        // Every branch saves the code through AppPreferences.saveSelectedCode, a single shared
        // value. A pick on any screen therefore becomes the code the business loan reset reads.
        switch (this.type) {
            case 0:
                BusinessLoanActivity businessLoanActivity = (BusinessLoanActivity) this.activity;
                int i = BusinessLoanActivity.DEFAULT_INDEX;
                BusinessLoanBinding businessLoanBinding = (BusinessLoanBinding) businessLoanActivity.binding;
                // A null binding fails here, before the currency is stored or the code saved, so
                // nothing changes for this screen.
                Intrinsics.checkNotNull(businessLoanBinding);
                // The unit is read from the selection itself, not from the activity field, so it
                // does not depend on the assignment that follows.
                businessLoanBinding.loanAmountInput.setActionUnit(selected.getUnit());
                // The currency is written after the unit is set and before setCurrency below,
                // which reads this field.
                businessLoanActivity.currency = selected;
                SharedPreferences sharedPreferences = AppPreferences.preferences;
                AppPreferences.saveSelectedCode(selected.getCode());
                BusinessLoanBinding businessLoanBinding2 = (BusinessLoanBinding) businessLoanActivity.binding;
                Intrinsics.checkNotNull(businessLoanBinding2);
                InputView inputView = businessLoanBinding2.loanAmountInput;
                // Only the binding is asserted non-null. If the input itself is null it is
                // skipped.
                if (inputView != null) {
                    inputView.setCurrency(businessLoanActivity.currency);
                    return;
                }
                return;
            case 1:
                // Stores and saves first, then updates the view, the reverse of the business loan
                // order.
                CarLoanActivity carLoanActivity = (CarLoanActivity) this.activity;
                // getClass() throws a NullPointerException at once if the activity reference is
                // null.
                carLoanActivity.getClass();
                carLoanActivity.currency = selected;
                SharedPreferences sharedPreferences2 = AppPreferences.preferences;
                AppPreferences.saveSelectedCode(selected.getCode());
                // The car branch tolerates a null binding. The currency is still stored and saved,
                // and only the input updates are skipped.
                LoanFormBinding loanFormBinding = (LoanFormBinding) carLoanActivity.binding;
                // With a null binding the pick is still kept in currency and in preferences, so
                // the saved code and the unit shown can differ until the inputs are updated again.
                InputView inputView2 = loanFormBinding != null ? loanFormBinding.loanAmountInput : null;
                if (inputView2 != null) {
                    // The unit comes from selected rather than carLoanActivity.currency. Both hold
                    // the same item by this point.
                    inputView2.setActionUnit(selected.getUnit());
                }
                // The binding is looked up afresh for each input rather than reused, and each
                // lookup has its own null check.
                LoanFormBinding loanFormBinding2 = (LoanFormBinding) carLoanActivity.binding;
                InputView inputView3 = loanFormBinding2 != null ? loanFormBinding2.loanAmountInput : null;
                if (inputView3 != null) {
                    inputView3.setCurrency(carLoanActivity.currency);
                    return;
                }
                return;
            case 2:
                MortgageLoanActivity mortgageLoanActivity = (MortgageLoanActivity) this.activity;
                mortgageLoanActivity.getClass();
                mortgageLoanActivity.currency = selected;
                SharedPreferences sharedPreferences3 = AppPreferences.preferences;
                // The code is saved before the binding is asserted, so a missing mortgage binding
                // still leaves the pick persisted and stored in currency before the failure.
                AppPreferences.saveSelectedCode(selected.getCode());
                // The binding is asserted for the unit updates and then null-checked again for
                // setCurrency. A missing binding therefore fails at the first unit call, before
                // the null checks are reached.
                MortgageLoanBinding mortgageLoanBinding = (MortgageLoanBinding) mortgageLoanActivity.binding;
                Intrinsics.checkNotNull(mortgageLoanBinding);
                // All six fields take their unit from mortgageLoanActivity.currency, which must
                // already hold the selection. Moving the assignment below these calls would apply
                // the previous currency's unit.
                mortgageLoanBinding.housePrice.setActionUnit(mortgageLoanActivity.currency.getUnit());
                MortgageLoanBinding mortgageLoanBinding2 = (MortgageLoanBinding) mortgageLoanActivity.binding;
                Intrinsics.checkNotNull(mortgageLoanBinding2);
                mortgageLoanBinding2.pmi.setUnit(mortgageLoanActivity.currency.getUnit());
                MortgageLoanBinding mortgageLoanBinding3 = (MortgageLoanBinding) mortgageLoanActivity.binding;
                Intrinsics.checkNotNull(mortgageLoanBinding3);
                mortgageLoanBinding3.hoaFees.setUnit(mortgageLoanActivity.currency.getUnit());
                MortgageLoanBinding mortgageLoanBinding4 = (MortgageLoanBinding) mortgageLoanActivity.binding;
                Intrinsics.checkNotNull(mortgageLoanBinding4);
                mortgageLoanBinding4.downPayment.setUnit(mortgageLoanActivity.currency.getUnit());
                MortgageLoanBinding mortgageLoanBinding5 = (MortgageLoanBinding) mortgageLoanActivity.binding;
                Intrinsics.checkNotNull(mortgageLoanBinding5);
                mortgageLoanBinding5.homeInsurance.setUnit(mortgageLoanActivity.currency.getUnit());
                MortgageLoanBinding mortgageLoanBinding6 = (MortgageLoanBinding) mortgageLoanActivity.binding;
                Intrinsics.checkNotNull(mortgageLoanBinding6);
                mortgageLoanBinding6.propertyTax.setUnit(mortgageLoanActivity.currency.getUnit());
                MortgageLoanBinding mortgageLoanBinding7 = (MortgageLoanBinding) mortgageLoanActivity.binding;
                // The currency goes to the same six inputs whose units were set.
                // downPaymentPercent, term and interestRate are left alone, matching the reset.
                InputView inputView4 = mortgageLoanBinding7 != null ? mortgageLoanBinding7.housePrice : null;
                if (inputView4 != null) {
                    inputView4.setCurrency(mortgageLoanActivity.currency);
                }
                MortgageLoanBinding mortgageLoanBinding8 = (MortgageLoanBinding) mortgageLoanActivity.binding;
                InputView inputView5 = mortgageLoanBinding8 != null ? mortgageLoanBinding8.pmi : null;
                if (inputView5 != null) {
                    inputView5.setCurrency(mortgageLoanActivity.currency);
                }
                MortgageLoanBinding mortgageLoanBinding9 = (MortgageLoanBinding) mortgageLoanActivity.binding;
                InputView inputView6 = mortgageLoanBinding9 != null ? mortgageLoanBinding9.hoaFees : null;
                if (inputView6 != null) {
                    inputView6.setCurrency(mortgageLoanActivity.currency);
                }
                MortgageLoanBinding mortgageLoanBinding10 = (MortgageLoanBinding) mortgageLoanActivity.binding;
                InputView inputView7 = mortgageLoanBinding10 != null ? mortgageLoanBinding10.downPayment : null;
                if (inputView7 != null) {
                    inputView7.setCurrency(mortgageLoanActivity.currency);
                }
                MortgageLoanBinding mortgageLoanBinding11 = (MortgageLoanBinding) mortgageLoanActivity.binding;
                InputView inputView8 = mortgageLoanBinding11 != null ? mortgageLoanBinding11.homeInsurance : null;
                if (inputView8 != null) {
                    inputView8.setCurrency(mortgageLoanActivity.currency);
                }
                MortgageLoanBinding mortgageLoanBinding12 = (MortgageLoanBinding) mortgageLoanActivity.binding;
                InputView inputView9 = mortgageLoanBinding12 != null ? mortgageLoanBinding12.propertyTax : null;
                if (inputView9 != null) {
                    inputView9.setCurrency(mortgageLoanActivity.currency);
                    return;
                }
                return;
            case 3:
                PersonalLoanActivity personalLoanActivity = (PersonalLoanActivity) this.activity;
                personalLoanActivity.getClass();
                // Same steps as the car branch, on the same LoanFormBinding type and its
                // loanAmountInput.
                personalLoanActivity.currency = selected;
                SharedPreferences sharedPreferences4 = AppPreferences.preferences;
                AppPreferences.saveSelectedCode(selected.getCode());
                // As in the car branch, a null binding here skips the input updates without
                // failing.
                LoanFormBinding personalLoanBinding = (LoanFormBinding) personalLoanActivity.binding;
                InputView inputView10 = personalLoanBinding != null ? personalLoanBinding.loanAmountInput : null;
                if (inputView10 != null) {
                    inputView10.setActionUnit(selected.getUnit());
                }
                LoanFormBinding personalLoanBinding2 = (LoanFormBinding) personalLoanActivity.binding;
                InputView inputView11 = personalLoanBinding2 != null ? personalLoanBinding2.loanAmountInput : null;
                if (inputView11 != null) {
                    inputView11.setCurrency(personalLoanActivity.currency);
                    return;
                }
                return;
            case 4:
                FixedDepositActivity fixedDepositActivity = (FixedDepositActivity) this.activity;
                fixedDepositActivity.getClass();
                // Stored and saved before the binding assertion, so, as in the mortgage branch, a
                // null binding fails only after the pick is kept.
                fixedDepositActivity.currency = selected;
                SharedPreferences sharedPreferences5 = AppPreferences.preferences;
                AppPreferences.saveSelectedCode(selected.getCode());
                // The fixed deposit branch writes to btnInvestmentAmount, and its binding must be non-null.
                FixedDepositBinding fixedDepositBinding = (FixedDepositBinding) fixedDepositActivity.binding;
                Intrinsics.checkNotNull(fixedDepositBinding);
                fixedDepositBinding.btnInvestmentAmount.setActionUnit(selected.getUnit());
                FixedDepositBinding fixedDepositBinding2 = (FixedDepositBinding) fixedDepositActivity.binding;
                Intrinsics.checkNotNull(fixedDepositBinding2);
                // The binding is non-null by here, but the input field itself still gets a null
                // check before setCurrency.
                InputView inputView12 = fixedDepositBinding2.btnInvestmentAmount;
                if (inputView12 != null) {
                    inputView12.setCurrency(fixedDepositActivity.currency);
                    return;
                }
                return;
            default:
                // For example, type 5 and type -1 both land here.
                RecurringDepositActivity recurringDepositActivity = (RecurringDepositActivity) this.activity;
                recurringDepositActivity.getClass();
                recurringDepositActivity.currency = selected;
                SharedPreferences sharedPreferences6 = AppPreferences.preferences;
                AppPreferences.saveSelectedCode(selected.getCode());
                // Recurring deposit is the fallback for any type outside 0 to 4, so every unknown
                // type ends up cast to RecurringDepositActivity.
                RecurringDepositBinding recurringDepositBinding = (RecurringDepositBinding) recurringDepositActivity.binding;
                Intrinsics.checkNotNull(recurringDepositBinding);
                // The unit comes from selected while setCurrency below reads the activity field.
                // Both refer to the same item because the field was assigned first.
                recurringDepositBinding.amountField.setActionUnit(selected.getUnit());
                RecurringDepositBinding recurringDepositBinding2 = (RecurringDepositBinding) recurringDepositActivity.binding;
                Intrinsics.checkNotNull(recurringDepositBinding2);
                InputView inputView13 = recurringDepositBinding2.amountField;
                if (inputView13 != null) {
                    inputView13.setCurrency(recurringDepositActivity.currency);
                    return;
                }
                return;
        }
    }
}
