/*
 * Handles the back and apply buttons of the target currency picker: mode 0 goes back and any other
 * mode returns the chosen currency. Apply is ignored while selectedCurrency is empty. Otherwise
 * the matching item is put into a new Intent as target_currency, and the activity finishes with
 * RESULT_OK.
 */
package currency.converter.exchange.ui.activity;

import android.content.Intent;
import android.view.View;

import currency.converter.exchange.model.CurrencyItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import currency.converter.exchange.data.CurrencyCatalog;

import java.util.ArrayList;
import java.util.Iterator;

public final class TargetCurrencyClickListener implements View.OnClickListener {
    public final int mode;
    public final TargetCurrencyActivity activity;

    public TargetCurrencyClickListener(TargetCurrencyActivity targetCurrencyActivity, int i) {
        this.mode = i;
        this.activity = targetCurrencyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.selectedCurrency.length() > 0) {
                    Intent intent = new Intent();
                    // Matches are looked up in CurrencyCatalog.suggestedCurrencies(), not in CurrencyCatalog.allCurrencies() as the source screen does.
                    Iterable availableCurrencies = CurrencyCatalog.suggestedCurrencies();
                    ArrayList arrayList = new ArrayList();
                    Iterator it = availableCurrencies.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((CurrencyItem) next).getCode(), this.activity.selectedCurrency)) {
                            arrayList.add(next);
                        }
                    }
                    // first throws NoSuchElementException when selectedCurrency is not among the
                    // suggested currencies, so such a code ends the click with an exception
                    // instead of a result.
                    intent.putExtra("target_currency", (CurrencyItem) CollectionsKt.first(CollectionsKt.toList(arrayList)));
                    // -1 is Activity.RESULT_OK, so a launcher such as WelcomeActivity's
                    // targetPicker receives the intent.
                    this.activity.setResult(-1, intent);
                    this.activity.finish();
                }
                return;
        }
    }
}
