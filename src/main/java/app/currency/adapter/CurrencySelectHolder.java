/*
 * Caches four views of a selectable currency row, each looked up once by id. A missing id throws,
 * with the quoted expression as the message, before its cast runs.
 */
package app.currency.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import currency.converter.exchange.R;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencySelectHolder extends RecyclerView.ViewHolder {
    /**
     * Row container. The layout must define btn_select as a LinearLayout, or the cast fails.
     */
    public final LinearLayout selectButton;

    public final TextView nameText;

    public final TextView formatText;

    /**
     * Looked up as img_country, the same id CurrencyUnitHolder uses for its flag.
     */
    public final ImageView flagImage;

    public CurrencySelectHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.btn_select);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.btn_select)");
        this.selectButton = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_name)");
        this.nameText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_format);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_format)");
        this.formatText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.img_country);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.img_country)");
        this.flagImage = (ImageView) findViewById4;
    }
}
