/*
 * Keeps the single text view of a section header row, into which CurrencySelectAdapter writes the
 * header entry's name. The lookup fails at creation if the layout has no tv_header view.
 */
package app.currency.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import currency.converter.exchange.R;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView header;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        View viewById = itemView.findViewById(R.id.tv_header);
        Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.tv_header)");
        this.header = (TextView) viewById;
    }
}
