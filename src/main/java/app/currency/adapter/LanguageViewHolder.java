/*
 * Caches a language row's views: the clickable container, the name text, the flag image, and the
 * check-mark image that LanguageAdapter swaps between checked and unchecked drawables. Every
 * lookup is checked for null, so a missing id fails when the holder is built rather than during
 * binding.
 */
package app.currency.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import currency.converter.exchange.R;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView check;
    public final LinearLayout btnSelectLang;
    public final TextView name;
    public final ImageView flag;

    public LanguageViewHolder(View itemView) {
        super(itemView);
        View viewById = itemView.findViewById(R.id.btn_select_lang);
        Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.btn_select_lang)");
        this.btnSelectLang = (LinearLayout) viewById;
        View viewById2 = itemView.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.id.tv_name)");
        this.name = (TextView) viewById2;
        View viewById3 = itemView.findViewById(R.id.img_country);
        Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.id.img_country)");
        this.flag = (ImageView) viewById3;
        // img_select is the check-mark image, held in the check field.
        View viewById4 = itemView.findViewById(R.id.img_select);
        Intrinsics.checkNotNullExpressionValue(viewById4, "itemView.findViewById(R.id.img_select)");
        this.check = (ImageView) viewById4;
    }
}
