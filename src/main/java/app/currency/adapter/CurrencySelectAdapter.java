/*
 * Shows a list of CurrencyItem entries in a RecyclerView: an entry whose code is empty becomes a
 * section header showing its name, and any other entry becomes an item row with code, name and a
 * flag image read from the app's assets. getItemViewType picks the row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. selectedCode is the shared state:
 * rows whose code equals it are drawn highlighted, setSelectedCurrency changes it, and
 * getItemSelect looks it up. Row clicks reach the listener through SelectClickHandler, which reads
 * adapter.listener when the click arrives, so setListener may be called after binding.
 */
package app.currency.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import currency.converter.exchange.data.CurrencyCatalog;

import androidx.recyclerview.widget.RecyclerView;

import currency.converter.exchange.R;
import currency.converter.exchange.model.CurrencyItem;


import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class CurrencySelectAdapter extends RecyclerView.Adapter {
    /**
     * Used to open flag assets while binding item rows.
     */
    public final Context context;
    /**
     * Rows in display order, each a CurrencyItem; header entries have an empty code. The list
     * passed in is kept by reference, not copied.
     */
    public ArrayList currencies;
    /**
     * When true every item row forwards clicks; when false only rows past the pinned count do.
     */
    public final boolean isSelectable;
    /**
     * May stay null; click handlers check for null and then drop the click.
     */
    public OnCurrencySelectListener listener;
    /**
     * Code of the highlighted row, compared with each item's code using equals.
     */
    public String selectedCode;

    /**
     * All three object arguments are checked for null on entry, and a null one throws before any
     * field is set.
     */
    public CurrencySelectAdapter(Context context, ArrayList listCurrency, String selectedCode, boolean isSelectable) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listCurrency, "listCurrency");
        Intrinsics.checkNotNullParameter(selectedCode, "currencySelect");
        this.context = context;
        this.currencies = listCurrency;
        this.isSelectable = isSelectable;
        this.selectedCode = selectedCode;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty code marks a header and gives type 0; any other code gives an item row of type
        // 1. For example, code "EUR" has length 3 and gives type 1.
        boolean z = ((CurrencyItem) currencies.get(position)).getCode().length() == 0;
        if (z) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType comes from getItemViewType, so 0 means the header layout and any other value
        // means the item layout.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…cy_header, parent, false)");
            return new HeaderViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "from(parent.context).inf…_currency, parent, false)");
        return new FlagViewHolder(inflate2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast below relies on the entry at this position having the same kind as when the
        // holder was created, so changes to currencies need a notify call before rows are rebound.
        if (getItemViewType(position) == 0) {

            HeaderViewHolder header = (HeaderViewHolder) holder;
            Object obj = currencies.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "listCurrency[position]");
            String name = ((CurrencyItem) obj).getName();
            header.header.setText(name);

        } else {

            FlagViewHolder flagHolder = (FlagViewHolder) holder;
            Object obj = currencies.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "listCurrency[position]");
            CurrencyItem item = (CurrencyItem) obj;

            String code = item.getCode();
            flagHolder.code.setText(code);

            String name = item.getName();
            TextView nameFlag = flagHolder.nameFlag;
            nameFlag.setText(name);

            Context context = this.context;
            Intrinsics.checkNotNull(context);

            // The flag path is built from the code: code "EUR" opens flags/EUR.png from the assets
            // folder.
            String strName = "flags/" + item.getCode() + ".png";
            Intrinsics.checkNotNullParameter(strName, "strName");
            AssetManager assets = context.getAssets();
            Intrinsics.checkNotNullExpressionValue(assets, "context.assets");
            // If open fails, the error is only printed and the stream stays null. The decode
            // result is then null, and the row shows no flag.
            InputStream inputStream = null;
            try {
                inputStream = assets.open(strName);
            } catch (IOException iOException) {
                iOException.printStackTrace();
            }
            Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
            // The stream is closed once decoding is done; a failure to close is only printed, and
            // the decoded bitmap is still shown.
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            flagHolder.imgFlag.setImageBitmap(decodeStream);

            // Both branches set the background and both text colours, because recycled holders
            // would otherwise keep the colours of the row they showed before.
            boolean areEqual = Intrinsics.areEqual(selectedCode, item.getCode());
            TextView code2 = flagHolder.code;
            LinearLayout layoutItem = flagHolder.layoutItem;

            if (areEqual) {
                layoutItem.setBackgroundResource(R.drawable.bg_btn);
                code2.setTextColor(Color.parseColor("#ffffff"));
                nameFlag.setTextColor(Color.parseColor("#ffffff"));
            } else {
                layoutItem.setBackgroundResource(R.drawable.bg_input);
                code2.setTextColor(Color.parseColor("#3D3D3D"));
                nameFlag.setTextColor(Color.parseColor("#4F4F4F"));
            }
             // With isSelectable on, every item row gets a handler built with 0 that forwards the
             // item to the listener.
             if (isSelectable) {
                SelectClickHandler listener = new SelectClickHandler(this, item, 0);
                layoutItem.setOnClickListener(listener);

            } else {
                 // Otherwise a row forwards clicks only if its position exceeds the size of
                 // CurrencyCatalog.savedCurrencies(). With size 3, positions 0–3 get the no-op handler and 4 onward
                 // select. Positions include header rows.
                 int pinnedSize = CurrencyCatalog.savedCurrencies().size();
                 if (position > pinnedSize) {
                     SelectClickHandler listener = new SelectClickHandler(this, item, 1);
                     layoutItem.setOnClickListener(listener);
                 } else {
                     // Rows at or below the pinned count still get a handler, replacing any
                     // handler left on a recycled row, but it ignores clicks.
                     NoOpClickHandler listener2 = new NoOpClickHandler();
                     layoutItem.setOnClickListener(listener2);
                 }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts headers and item rows alike.
        return currencies.size();
    }

    public void setListener(OnCurrencySelectListener listener) {
        // Takes effect for rows that are already bound, since handlers read adapter.listener when
        // clicked.
        this.listener = listener;
    }

    /** Highlights the row of this code; the rows are redrawn unless silent. */
    public void setSelectedCurrency(String code, boolean silent) {
        this.selectedCode = code;
        // With silent true, the caller must redraw the rows itself, or the highlights stay as they
        // were last bound.
        if (!silent) {
            notifyDataSetChanged();
        }
    }

    /** The listed currency whose code is selectedCode, or null when none is. */
    public CurrencyItem getItemSelect() {
        // Scans in list order and returns the first match. The length check skips headers, so an
        // empty selectedCode returns null.
        for (Object item : currencies) {
            if (((CurrencyItem) item).getCode().length() > 0 && Intrinsics.areEqual(((CurrencyItem) item).getCode(), selectedCode)) {
                return (CurrencyItem) item;
            }
        }
        return null;
    }

}
