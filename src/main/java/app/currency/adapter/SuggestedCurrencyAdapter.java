/*
 * Binds CurrencyCatalog's suggested currencies to rows: each bind sets the flag, name and unit
 * text and attaches a new RowClickListener with action 3 that carries the item. A click therefore
 * reaches the PopupHolder in listener, which receives the item and dismisses its window; with
 * listener null, a click does nothing.
 */
package app.currency.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import currency.converter.exchange.data.CurrencyCatalog;

import androidx.recyclerview.widget.RecyclerView;

import currency.converter.exchange.R;
import currency.converter.exchange.model.CurrencyItem;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.PopupHolder;

import java.util.ArrayList;

/**
 * Currency picker list. Every row click goes through the shared click task with tag 3. The list is
 * created at field initialisation and this class never replaces it.
 */
public final class SuggestedCurrencyAdapter extends RecyclerView.Adapter {
    /**
     * Read at click time, so it may be assigned after the rows are bound.
     */
    public PopupHolder listener;
    public final ArrayList currencies = CurrencyCatalog.suggestedCurrencies();

    @Override
    public int getItemCount() {
        // The count always follows the list's current contents, since the list itself is never
        // replaced.
        return currencies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from onCreateViewHolder, so the cast always holds.
        CurrencyViewHolder cur = (CurrencyViewHolder) holder;
        Intrinsics.checkNotNullParameter(cur, "holder");
        Object obj = currencies.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "listCurrency[position]");
        CurrencyItem item = (CurrencyItem) obj;
        // The flag comes from a drawable resource id on the item, not from the assets folder.
        int iconRes = item.getIconRes();
        cur.flag.setImageResource(iconRes);

        String name = item.getName();
        cur.name.setText(name);

        String unit = item.getUnit();
        cur.format.setText(unit);

        // Tag 3 marks clicks from this list to the shared click task.
        RowClickListener listener = new RowClickListener(this, item, 3);
        // Each bind sets a new listener in place of the old one, so a recycled row sends the item
        // it currently shows.
        cur.btnSelect.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_currentcy, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…currentcy, parent, false)");
        return new CurrencyViewHolder(inflate);
    }
}
