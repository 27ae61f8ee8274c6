/*
 * Dispatches a debounced row click, by action, to the behaviour of the adapter that created it,
 * reading the owner's listener field at click time. Actions 0 and 1 share CurrencyListAdapter and
 * differ only in the listener's type: 0 opens a CurrencyDialog for the item, and 1 marks the item
 * as the selected unit on CurrencyUnitActivity. Actions 2 and 3 pass the item to a PopupHolder's
 * listener and close its window, and the default path hands a LanguageItem to a
 * LanguageSelectionHandler.
 */
package app.currency.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.helpers.DebouncedClickListener;
import app.helpers.PopupHolder;
import currency.converter.exchange.R;
import currency.converter.exchange.model.CurrencyItem;
import currency.converter.exchange.ui.activity.CurrencyUnitActivity;
import currency.converter.exchange.ui.activity.CurrencyUnitListener;
import currency.converter.exchange.ui.activity.LanguageSelectionHandler;
import currency.converter.exchange.ui.dialog.CurrencyDialog;
import currency.converter.exchange.ui.fragment.ConvertFragment;
import currency.converter.exchange.ui.fragment.ConvertListListener;
import kotlin.jvm.internal.Intrinsics;
import data.LanguageItem;
import ui.binding.AdListBinding;

/**
 * One click listener shared by several adapters. action tells what owner and payload are: 0 and 1
 * a CurrencyListAdapter with a CurrencyItem, 2 a MixedListAdapter, 3 a SuggestedCurrencyAdapter, any
 * other value a LanguageAdapter with a LanguageItem. A mismatched owner or payload throws
 * ClassCastException on click.
 */
public final class RowClickListener extends DebouncedClickListener {

    /**
     * Fixed at construction; it picks the case taken in onDebouncedClick.
     */
    public final int action;

    /**
     * Kept as a raw adapter and cast to the concrete type inside each case.
     */
    public final RecyclerView.Adapter owner;

    /**
     * The row's item; its type must match what the action's case casts it to.
     */
    public final Object payload;

    public RowClickListener(RecyclerView.Adapter owner, Object payload, int action) {
        super();
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onDebouncedClick() {

        final int action = this.action;

        final Object payload = this.payload;

        final RecyclerView.Adapter owner = this.owner;

        switch (action) {

            // CurrencyListAdapter: ConvertListListener
            case 0: {
                // The listener is read at click time, not when the row was bound, so setting or
                // clearing it later takes effect; a null listener makes the click do nothing.
                ConvertListListener ref = (ConvertListListener) ((CurrencyListAdapter) owner).listener;
                if (ref != null) {
                    CurrencyItem item = (CurrencyItem) payload;
                    // Throws NullPointerException if the row was bound with a null item.
                    Intrinsics.checkNotNullParameter(item, "currencyItem");

                    ConvertFragment listener = ref.listener;
                    // A ConvertListListener without a fragment fails here, before any dialog is
                    // built.
                    Intrinsics.checkNotNullParameter(listener, "listener");

                    CurrencyDialog instance = new CurrencyDialog();
                    Bundle fragmentArguments = new Bundle();
                    // The item travels in the dialog arguments under arg_currency_item; the
                    // listener is only a field on this instance.
                    fragmentArguments.putSerializable("arg_currency_item", item);
                    instance.setArguments(fragmentArguments);
                    instance.listener = listener;
                    // requireActivity throws if the fragment is no longer attached to an activity.
                    instance.show(listener.requireActivity().getSupportFragmentManager(), "Edit currency");
                }
                break;
            }

            // CurrencyListAdapter: CurrencyUnitActivity
            case 1: {
                // Reads the same listener field as action 0 but casts it to CurrencyUnitListener,
                // so an adapter used with action 1 must hold that type.
                CurrencyUnitListener ref = (CurrencyUnitListener) ((CurrencyListAdapter) owner).listener;
                if (ref != null) {
                    CurrencyItem item = (CurrencyItem) payload;
                    Intrinsics.checkNotNullParameter(item, "currencyItem");

                    // Example: clicking the EUR row sets both selectedCurrency and the adapter's
                    // amount to EUR, so after the rebind only that row shows the check mark.
                    String currencySelect = item.getCode();
                    CurrencyUnitActivity activity = ref.activity;
                    // The code is written both to the activity and to the adapter's amount field,
                    // which unit rows compare with their own code to draw the check mark.
                    activity.selectedCurrency = currencySelect;

                    CurrencyListAdapter currencyAdapter = activity.adapterCurrency;
                    // currencyAdapter must be initialized before any row can be clicked; otherwise
                    // this throws.
                    if (currencyAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterCurrency");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(currencySelect, "currencySelect");
                    currencyAdapter.amount = currencySelect;
                    // Rebinds every row so the old check mark clears and the new one appears.
                    currencyAdapter.notifyDataSetChanged();
                    ViewBinding binding = activity.binding;
                    // binding must be set by the time of the click; a null binding throws here.
                    Intrinsics.checkNotNull(binding);
                    ((AdListBinding) binding).image.setImageResource(R.drawable.ic_done);
                }
                break;
            }

            // MixedListAdapter: PopupHolder
            case 2: {
                // MixedListAdapter keeps its PopupHolder in a field named currency.
                PopupHolder popupHolder = (PopupHolder) ((MixedListAdapter) owner).currency;
                if (popupHolder != null) {
                    CurrencyItem item = (CurrencyItem) payload;
                    Intrinsics.checkNotNullParameter(item, "currencyItem");
                    // The selection is delivered before the popup is dismissed.
                    popupHolder.listener.onCurrencySelected(item);
                    popupHolder.window.dismiss();
                }
                break;
            }

            // SuggestedCurrencyAdapter: PopupHolder
            case 3: {
                // Handled like action 2, except that the holder sits in this adapter's listener
                // field.
                PopupHolder popupHolder = ((SuggestedCurrencyAdapter) owner).listener;
                if (popupHolder != null) {
                    CurrencyItem item = (CurrencyItem) payload;
                    Intrinsics.checkNotNullParameter(item, "currencyItem");
                    popupHolder.listener.onCurrencySelected(item);
                    popupHolder.window.dismiss();
                }
                break;
            }

            // LanguageAdapter: LanguageSelectionHandler
            default: {
                // Any action outside 0 to 3 lands here, so LanguageAdapter rows must use such a
                // value.
                LanguageSelectionHandler handler = ((LanguageAdapter) owner).listener;
                if (handler != null) {
                    // The payload is cast and passed on as it is, with no null check.
                    handler.onLanguageSelected((LanguageItem) payload);
                }
            }
        }

    }

}
