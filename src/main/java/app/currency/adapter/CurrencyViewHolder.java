/*
 * Holds the views of one row, looked up once by id: a clickable container, a name text, a format
 * text and a flag image, so binding code can set them without repeated lookups. Each lookup is
 * checked for null, so a layout lacking any of these ids fails when the holder is created.
 */
package app.currency.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import currency.converter.exchange.R;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout btnSelect;
    public final ImageView flag;
    public final TextView format;
    public final TextView name;

    public CurrencyViewHolder(View itemView) {
        super(itemView);
        // The casts assume each id names a view of exactly this type; any other type throws
        // ClassCastException here.
        View viewById = itemView.findViewById(R.id.btn_select);
        Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.btn_select)");
        this.btnSelect = (LinearLayout) viewById;
        View viewById2 = itemView.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.id.tv_name)");
        this.name = (TextView) viewById2;
        View viewById3 = itemView.findViewById(R.id.tv_format);
        Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.id.tv_format)");
        this.format = (TextView) viewById3;
        View viewById4 = itemView.findViewById(R.id.img_country);
        Intrinsics.checkNotNullExpressionValue(viewById4, "itemView.findViewById(R.id.img_country)");
        this.flag = (ImageView) viewById4;
    }
}
