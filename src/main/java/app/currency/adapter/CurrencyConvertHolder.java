/*
 * Caches the five views of one converted-currency row so CurrencyListAdapter can bind them
 * directly. The constructor looks each view up by id once, and a missing id throws, with the
 * quoted expression as the message, before that view's cast runs.
 */
package app.currency.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import currency.converter.exchange.R;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyConvertHolder extends RecyclerView.ViewHolder {
    /**
     * Row container. The adapter sets its click listener on each bind.
     */
    public final LinearLayout itemLayout;

    public final ImageView flagImage;

    public final TextView codeText;

    /**
     * Shows the unit plus the converted amount. It is hidden when the item's rate is 0.0.
     */
    public final TextView valueConvertText;

    /**
     * Shows the one-base-unit rate line. It is hidden together with the converted text.
     */
    public final TextView valueSubsText;

    public CurrencyConvertHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.layoutItem);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.layoutItem)");
        this.itemLayout = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.imageItem);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.imageItem)");
        this.flagImage = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.codeItem);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.codeItem)");
        this.codeText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.valueConvert);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.valueConvert)");
        this.valueConvertText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.valueSubs);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.valueSubs)");
        this.valueSubsText = (TextView) findViewById5;
    }
}
