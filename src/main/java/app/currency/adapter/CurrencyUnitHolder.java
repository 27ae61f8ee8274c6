/*
 * Caches the five views of a currency picker row for mode 1 of CurrencyListAdapter, each looked up
 * once by id. A missing id throws, with the quoted expression as the message, before its cast
 * runs.
 */
package app.currency.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import currency.converter.exchange.R;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyUnitHolder extends RecyclerView.ViewHolder {
    /**
     * Row container found under btn_select_lang. The adapter attaches the RowClickListener here.
     */
    public final LinearLayout itemLayout;

    /**
     * Receives the currency's full name, while codeText receives its code.
     */
    public final TextView nameText;

    public final TextView codeText;

    public final ImageView flagImage;

    /**
     * Set on every bind to the check or uncheck drawable, depending on whether this row's code is
     * the current selection.
     */
    public final ImageView checkImage;

    public CurrencyUnitHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.btn_select_lang);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.btn_select_lang)");
        this.itemLayout = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_name)");
        this.nameText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_name_code);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_name_code)");
        this.codeText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.img_country);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.img_country)");
        this.flagImage = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.img_select);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.img_select)");
        this.checkImage = (ImageView) findViewById5;
    }
}
