/*
 * Reacts to a row tap in the target currency list. The tapped code becomes the activity's
 * selectedCurrency and is pushed into CurrencySelectAdapter, and the apply button switches to the
 * ic_done icon. Both mode branches run the same steps on the same activity, so the mode given at
 * construction does not change the outcome.
 */
package currency.converter.exchange.ui.activity;

import currency.converter.exchange.R;
import currency.converter.exchange.model.CurrencyItem;

import app.currency.adapter.CurrencySelectAdapter;
import app.currency.adapter.OnCurrencySelectListener;
import ui.binding.ActivityTargetCurrencyBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TargetCurrencySelectListener implements OnCurrencySelectListener {
    public final int mode;
    public final TargetCurrencyActivity activity;

    public TargetCurrencySelectListener(TargetCurrencyActivity targetCurrencyActivity, int i) {
        this.mode = i;
        this.activity = targetCurrencyActivity;
    }

    @Override
    public final void onCurrencySelected(CurrencyItem currencyItem) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(currencyItem, "currencyItem");
                TargetCurrencyActivity targetCurrencyActivity = this.activity;
                String code = currencyItem.getCode();
                targetCurrencyActivity.selectedCurrency = code;
                CurrencySelectAdapter currencyAdapter = targetCurrencyActivity.adapterCurrency;
                // If the activity has not yet set adapterCurrency, this throws
                // UninitializedPropertyAccessException and nothing after it runs. selectedCurrency
                // has already changed by then.
                if (currencyAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCurrency");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(code, "currencySelect");
                currencyAdapter.selectedCode = code;
                // notifyDataSetChanged rebinds every row against the new selectedCode, not only
                // the tapped one.
                currencyAdapter.notifyDataSetChanged();
                ActivityTargetCurrencyBinding binding = (ActivityTargetCurrencyBinding) targetCurrencyActivity.binding;
                // A null binding throws NullPointerException here, after the selection state is
                // already updated.
                Intrinsics.checkNotNull(binding);
                binding.btnApply.setImageResource(R.drawable.ic_done);
                break;
            default:
                Intrinsics.checkNotNullParameter(currencyItem, "currencyItem");
                TargetCurrencyActivity targetCurrencyActivity2 = this.activity;
                String code2 = currencyItem.getCode();
                targetCurrencyActivity2.selectedCurrency = code2;
                CurrencySelectAdapter currencyAdapter2 = targetCurrencyActivity2.adapterCurrency;
                if (currencyAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCurrency");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(code2, "currencySelect");
                currencyAdapter2.selectedCode = code2;
                currencyAdapter2.notifyDataSetChanged();
                ActivityTargetCurrencyBinding binding2 = (ActivityTargetCurrencyBinding) targetCurrencyActivity2.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.btnApply.setImageResource(R.drawable.ic_done);
                break;
        }
    }
}
