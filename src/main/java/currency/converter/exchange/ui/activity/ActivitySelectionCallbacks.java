/*
 * Bridges two list callbacks to the screen that owns them: a currency pick from
 * CurrencySelectAdapter and a unit choice from a SelectionListener. The mode fixed at construction
 * decides which activity type the shared BaseActivity field is cast to. Each method then writes
 * the choice into that activity's state and refreshes its view. The two methods read mode
 * differently, so an instance made with mode 0 works for onCurrencySelected only when it wraps a
 * SelectCurrentActivity, and for onSelected only when it wraps a CarLoanActivity. A mismatched
 * cast throws ClassCastException.
 */
package currency.converter.exchange.ui.activity;

import currency.converter.exchange.R;
import currency.converter.exchange.model.CurrencyItem;
import currency.converter.exchange.ui.activity.car.CarLoanActivity;
import currency.converter.exchange.ui.activity.personal.PersonalLoanActivity;
import currency.converter.exchange.ui.activity.recurring.RecurringDepositActivity;

import app.currency.adapter.CurrencySelectAdapter;
import app.currency.adapter.OnCurrencySelectListener;
import ui.binding.LoanFormBinding;
import ui.binding.RecurringDepositBinding;
import ui.binding.SelectCurrentBinding;
import ui.binding.SourceCurrencyBinding;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.SelectionListener;

public final class ActivitySelectionCallbacks implements OnCurrencySelectListener, SelectionListener {
    /**
     * Selects the branch in both methods. For onCurrencySelected, 0 means SelectCurrentActivity
     * and any other value means SourceCurrencyActivity. For onSelected, 0 means CarLoanActivity, 1
     * means PersonalLoanActivity and any other value means RecurringDepositActivity.
     */
    public final int mode;
    public final BaseActivity activity;

    public ActivitySelectionCallbacks(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override
    public void onCurrencySelected(CurrencyItem currencyItem) {
        // Both branches run the same three steps on different screens. They remember the code on
        // the activity, hand it to the adapter and call notifyDataSetChanged so the rows rebind
        // against it, then swap the apply button to the ic_done icon.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(currencyItem, "currencyItem");
                SelectCurrentActivity selectCurrentActivity = (SelectCurrentActivity) this.activity;
                String code = currencyItem.getCode();
                selectCurrentActivity.selectedCode = code;
                CurrencySelectAdapter currencyAdapter = selectCurrentActivity.adapterCurrency;
                // If the activity has not yet set adapterCurrency, this throws
                // UninitializedPropertyAccessException. By then selectedCode on the activity has
                // already changed.
                if (currencyAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCurrency");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(code, "currencySelect");
                currencyAdapter.selectedCode = code;
                currencyAdapter.notifyDataSetChanged();
                // A null binding makes checkNotNull throw NullPointerException. The activity's
                // selectedCode and the adapter are already updated at that point.
                SelectCurrentBinding selectCurrentBinding = (SelectCurrentBinding) selectCurrentActivity.binding;
                Intrinsics.checkNotNull(selectCurrentBinding);
                selectCurrentBinding.btnApply.setImageResource(R.drawable.ic_done);
                break;
            default:
                Intrinsics.checkNotNullParameter(currencyItem, "currencyItem");
                SourceCurrencyActivity sourceCurrencyActivity = (SourceCurrencyActivity) this.activity;
                String code2 = currencyItem.getCode();
                sourceCurrencyActivity.selectedCode = code2;
                CurrencySelectAdapter currencyAdapter2 = sourceCurrencyActivity.adapterCurrency;
                if (currencyAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCurrency");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(code2, "currencySelect");
                currencyAdapter2.selectedCode = code2;
                currencyAdapter2.notifyDataSetChanged();
                SourceCurrencyBinding sourceCurrencyBinding = (SourceCurrencyBinding) sourceCurrencyActivity.binding;
                Intrinsics.checkNotNull(sourceCurrencyBinding);
                sourceCurrencyBinding.btnApply.setImageResource(R.drawable.ic_done);
                break;
        }
    }

    @Override
    public void onSelected(String str) {
        // Each branch shows the chosen unit on the term or tenure input and keeps it in the
        // activity's termUnit or tenureTime field.
        switch (this.mode) {
            case 0:
                CarLoanActivity carLoanActivity = (CarLoanActivity) this.activity;
                int i = CarLoanActivity.defaultIndex;
                LoanFormBinding carLoanBinding = (LoanFormBinding) carLoanActivity.binding;
                // The loan screens skip the label when the binding or term input is null but still
                // store termUnit. The deposit branch asserts its binding instead and fails on
                // null.
                if (!(carLoanBinding == null || carLoanBinding.loanTermInput == null)) {
                    carLoanBinding.loanTermInput.setActionUnit(str);
                }
                carLoanActivity.termUnit = str;
                break;
            case 1:
                PersonalLoanActivity personalLoanActivity = (PersonalLoanActivity) this.activity;
                int i2 = PersonalLoanActivity.DEFAULT_INDEX;
                LoanFormBinding personalLoanBinding = (LoanFormBinding) personalLoanActivity.binding;
                if (!(personalLoanBinding == null || personalLoanBinding.loanTermInput == null)) {
                    personalLoanBinding.loanTermInput.setActionUnit(str);
                }
                personalLoanActivity.termUnit = str;
                break;
            default:
                RecurringDepositActivity recurringDepositActivity = (RecurringDepositActivity) this.activity;
                int i3 = RecurringDepositActivity.defaultIndex;
                RecurringDepositBinding recurringDepositBinding = (RecurringDepositBinding) recurringDepositActivity.binding;
                // A null binding throws here, before tenureTime is written, so the stored tenure
                // keeps its old value.
                Intrinsics.checkNotNull(recurringDepositBinding);
                recurringDepositBinding.tenureField.setActionUnit(str);
                recurringDepositActivity.tenureTime = str;
                break;
        }
    }
}
