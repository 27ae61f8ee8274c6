/*
 * Lists LanguageItem entries, each with a flag, a name and a check mark that is drawn checked only
 * for the entry whose code equals selectedCode. Each bind attaches a RowClickListener built with
 * this adapter, the item and the value 4. When listHeight is set above 76dp in pixels, each row's
 * container height becomes listHeight minus 16dp, so row height follows a value the caller
 * supplies.
 */
package app.currency.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import currency.converter.exchange.R;
import currency.converter.exchange.ui.activity.LanguageSelectionHandler;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import data.LanguageItem;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public LanguageSelectionHandler listener;
    /**
     * Pixel height supplied by the caller. Rows are resized only when it exceeds 76dp, so the
     * default 0 leaves them at their layout height.
     */
    public int listHeight;
    public final ArrayList languages;
    public String selectedCode;

    public LanguageAdapter(Context context, ArrayList languages, String code) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.languages = languages;
        this.selectedCode = code;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder cur = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(cur, "holder");
        Object obj = languages.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "listLanguage[position]");
        LanguageItem item = (LanguageItem) obj;
        cur.flag.setImageResource(item.flagRes);

        // Both branches set a drawable, which resets a recycled row that was checked before.
        if (Intrinsics.areEqual(selectedCode, item.code)) {
            Context context = cur.check.getContext();
            cur.check.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.language_check));
        } else {
            Context context2 = cur.check.getContext();
            cur.check.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.language_uncheck));
        }
        cur.name.setText(item.name);
        // A new listener is made on each bind, so a click carries the item this recycled row now
        // shows.
        RowClickListener langListen = new RowClickListener(this, item, 4);
        cur.btnSelectLang.setOnClickListener(langListen);


        if (listHeight > 0) {
            Context context3 = this.context;
            Resources resources = context3.getResources();

            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            // Kiểm tra nếu listHeight > 76dp tính bằng pixel
            if (listHeight > (76 * resources.getDisplayMetrics().density + 0.5f)) {
                ViewGroup.LayoutParams layoutParams = cur.btnSelectLang.getLayoutParams();
                if (layoutParams != null) {
                    int listHeight = this.listHeight;
                    Resources resources2 = context3.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
                    // On a screen with density 2.0, 76dp is 152.5 px, so listHeight 200 passes the
                    // check. 16 × 2.0 + 0.5 = 32.5 truncates to 32, and the row becomes 200 − 32 =
                    // 168 px.
                    layoutParams.height = listHeight - ((int) ((16 * resources2.getDisplayMetrics().density) + 0.5f));
                }
                // Asks for a new layout pass so the changed height is applied.
                cur.btnSelectLang.requestLayout();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…_language, parent, false)");
        return new LanguageViewHolder(inflate);
    }
}
