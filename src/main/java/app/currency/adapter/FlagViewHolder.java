/*
 * Caches the four child views of a currency item row that CurrencySelectAdapter fills: the flag
 * image, the code text, the name text, and the container whose background and click handler mark
 * selection. Each lookup is checked for null, so the item layout must contain all four ids.
 */
package app.currency.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import currency.converter.exchange.R;

import kotlin.jvm.internal.Intrinsics;

public final class FlagViewHolder extends RecyclerView.ViewHolder {
    public final TextView code;
    public final ImageView imgFlag;
    /**
     * Container that is recoloured for selection and given the row's click handler; the adapter
     * replaces both on every bind.
     */
    public final LinearLayout layoutItem;
    public final TextView nameFlag;

    public FlagViewHolder(View itemView) {
        super(itemView);
        View viewById = itemView.findViewById(R.id.imgFlag);
        Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.imgFlag)");
        this.imgFlag = (ImageView) viewById;
        View viewById2 = itemView.findViewById(R.id.code);
        Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.id.code)");
        this.code = (TextView) viewById2;
        View viewById3 = itemView.findViewById(R.id.nameFlag);
        Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.id.nameFlag)");
        this.nameFlag = (TextView) viewById3;
        View viewById4 = itemView.findViewById(R.id.layoutItem);
        Intrinsics.checkNotNullExpressionValue(viewById4, "itemView.findViewById(R.id.layoutItem)");
        this.layoutItem = (LinearLayout) viewById4;
    }
}
