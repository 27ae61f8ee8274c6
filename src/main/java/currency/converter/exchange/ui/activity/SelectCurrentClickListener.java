/*
 * Handles the back and apply buttons of the currency picker that edits the saved currency list.
 * Mode 0 goes back and any other mode applies selectedCode; applying does nothing until a code is
 * chosen. If the screen was opened with a CurrencyCode extra, the chosen currency replaces that
 * saved entry, or is put first if none matches, and the list is written back as JSON through
 * AppPreferences. Without extras, the pick goes to CurrencyCatalog.toggleSavedCurrency. Both
 * applying paths finish the activity.
 */
package currency.converter.exchange.ui.activity;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import currency.converter.exchange.model.CurrencyItem;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;
import currency.converter.exchange.data.CurrencyCatalog;
import prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectCurrentClickListener implements View.OnClickListener {
    public final int mode;
    public final SelectCurrentActivity activity;

    public SelectCurrentClickListener(SelectCurrentActivity selectCurrentActivity, int i) {
        this.mode = i;
        this.activity = selectCurrentActivity;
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
                // An empty selectedCode means nothing has been picked through the list yet, so the
                // click is ignored and the screen stays open.
                if (this.activity.selectedCode.length() > 0) {
                    // Without extras there is no source entry to replace, so the matching item is
                    // handed to CurrencyCatalog.toggleSavedCurrency and the screen closes.
                    if (this.activity.getIntent() == null || this.activity.getIntent().getExtras() == null) {
                        Iterable iterable = CurrencyCatalog.allCurrencies();
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object next2 = it.next();
                            if (Intrinsics.areEqual(((CurrencyItem) next2).getCode(), this.activity.selectedCode)) {
                                arrayList2.add(next2);
                            }
                        }
                        // first throws NoSuchElementException when no catalog item has
                        // selectedCode, so that code has to be present in allCurrencies.
                        CurrencyCatalog.toggleSavedCurrency((CurrencyItem) CollectionsKt.first(CollectionsKt.toList(arrayList2)));
                        this.activity.finish();
                        return;
                    }
                    Intent intent = this.activity.getIntent();
                    Intrinsics.checkNotNull(intent);
                    BaseBundle extras = intent.getExtras();
                    Intrinsics.checkNotNull(extras);
                    // CurrencyCode names the saved entry to replace. If the key is absent, the
                    // empty default is looked up like any other code, and first throws when
                    // nothing matches.
                    String string = extras.getString("CurrencyCode", "");
                    Iterable iterable2 = CurrencyCatalog.allCurrencies();
                    ArrayList fromMatches = new ArrayList();
                    Iterator it2 = iterable2.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        if (Intrinsics.areEqual(((CurrencyItem) next).getCode(), string)) {
                            fromMatches.add(next);
                        }
                    }
                    CurrencyItem fromCurrencyItem = (CurrencyItem) CollectionsKt.first(CollectionsKt.toList(fromMatches));
                    Iterable iterable3 = CurrencyCatalog.allCurrencies();
                    ArrayList arrayList = new ArrayList();
                    Iterator it3 = iterable3.iterator();
                    while (it3.hasNext()) {
                        Object next3 = it3.next();
                        if (Intrinsics.areEqual(((CurrencyItem) next3).getCode(), this.activity.selectedCode)) {
                            arrayList.add(next3);
                        }
                    }
                    CurrencyItem toCurrencyItem = (CurrencyItem) CollectionsKt.first(CollectionsKt.toList(arrayList));
                    Intrinsics.checkNotNullParameter(fromCurrencyItem, "currencyFrom");
                    Intrinsics.checkNotNullParameter(toCurrencyItem, "currencyTo");
                    // An entry counts as the source only when its name, code and unit all equal
                    // the catalog item's. The loop does not stop at a hit, so if there are
                    // duplicates the last match is the one replaced.
                    ArrayList savedCurrencies = CurrencyCatalog.savedCurrencies();
                    int size = savedCurrencies.size();
                    int i3 = -1;
                    for (int i4 = 0; i4 < size; i4++) {
                        if (Intrinsics.areEqual(((CurrencyItem) savedCurrencies.get(i4)).getName(), fromCurrencyItem.getName())
                                && Intrinsics.areEqual(fromCurrencyItem.getCode(), ((CurrencyItem) savedCurrencies.get(i4)).getCode())
                                && Intrinsics.areEqual(((CurrencyItem) savedCurrencies.get(i4)).getUnit(), fromCurrencyItem.getUnit())) {
                            i3 = i4;
                        }
                    }
                    // Replace the source entry in place, or put the new one first
                    if (i3 == -1) {
                        savedCurrencies.add(0, toCurrencyItem);
                    } else {
                        // Removing and then inserting at the same index keeps every other entry in
                        // its place and leaves the list length unchanged.
                        savedCurrencies.remove(i3);
                        savedCurrencies.add(i3, toCurrencyItem);
                    }
                    // The updated list goes through Gson().toJson and is stored as the recent currencies
                    // before the screen closes.
                    AppPreferences.saveRecentCurrencies(new Gson().toJson(savedCurrencies));
                    this.activity.finish();
                }
                return;
        }
    }
}
