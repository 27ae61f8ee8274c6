/*
 * Handles the back and apply buttons of the source currency picker: mode 0 goes back and any other
 * mode applies. Applying is ignored until selectedCode is set. When changeTarget is set, the code
 * is only saved as the source code in AppPreferences and the screen closes without a result.
 * Otherwise the matching catalog item goes back to the caller as the source_currency extra and is
 * also stored as the last source code.
 */
package currency.converter.exchange.ui.activity;

import android.content.Intent;
import android.view.View;

import currency.converter.exchange.model.CurrencyItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import currency.converter.exchange.data.CurrencyCatalog;
import prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;

public final class SourceCurrencyClickListener implements View.OnClickListener {
    public final int mode;
    public final SourceCurrencyActivity activity;

    public SourceCurrencyClickListener(SourceCurrencyActivity sourceCurrencyActivity, int i) {
        this.mode = i;
        this.activity = sourceCurrencyActivity;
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
                if (this.activity.selectedCode.length() > 0) {
                    if (this.activity.changeTarget) {
                        AppPreferences.saveSourceCode(this.activity.selectedCode);
                        this.activity.finish();
                    } else {
                        Intent intent = new Intent();
                        Iterable iterable = CurrencyCatalog.allCurrencies();
                        ArrayList matches = new ArrayList();
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (Intrinsics.areEqual(((CurrencyItem) next).getCode(), this.activity.selectedCode)) {
                                matches.add(next);
                            }
                        }
                        // first throws NoSuchElementException if no item in allCurrencies has
                        // selectedCode.
                        CurrencyItem currencyItem = (CurrencyItem) CollectionsKt.first(CollectionsKt.toList(matches));
                        intent.putExtra("source_currency", currencyItem);
                        Intrinsics.checkNotNull(currencyItem);
                        AppPreferences.saveLastSourceCode(currencyItem.getCode());
                        // -1 is Activity.RESULT_OK, so a launcher such as WelcomeActivity's
                        // sourcePicker receives the source_currency extra.
                        this.activity.setResult(-1, intent);
                        this.activity.finish();
                    }
                }
                return;
        }
    }
}
