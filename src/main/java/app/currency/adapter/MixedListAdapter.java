/*
 * Serves two lists, chosen by which constructor runs: a currency picker filled from
 * CurrencyCatalog.allCurrencies(), and a loan schedule of AmortizationRow entries formatted in a
 * given currency. mode is fixed at construction and every override switches on it, so holder
 * creation and binding agree on the row kind. In picker mode each row shows a flag, a name and a
 * unit, and gets a RowClickListener with value 2. In schedule mode rows show a 1-based index,
 * payment, interest, principal and remaining balance, shaded in alternating colours.
 */
package app.currency.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import currency.converter.exchange.data.CurrencyCatalog;

import androidx.recyclerview.widget.RecyclerView;

import currency.converter.exchange.R;
import currency.converter.exchange.model.CurrencyItem;
import currency.converter.exchange.ui.activity.CashCountResultActivity;
import currency.converter.exchange.utils.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;
import amortization.AmortizationRow;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class MixedListAdapter extends RecyclerView.Adapter {
    // 0: danh sách tiền tệ, 1: bảng trả nợ theo tháng
    public final int mode;
    public final Context context;
    /**
     * Element type depends on mode: CurrencyItem in picker mode, AmortizationRow in schedule mode.
     */
    public final ArrayList items;
    /**
     * Set only by the schedule constructor and read as a CurrencyItem when formatting amounts; the
     * picker constructor leaves it null.
     */
    public Object currency;

    /**
     * Schedule mode. The list is kept as given, and the currency's code is used for every
     * formatted amount.
     */
    public MixedListAdapter(Context context, ArrayList items, CurrencyItem currency) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(items, "listMonth");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.context = context;
        this.items = items;
        this.currency = currency;
    }

    /**
     * Picker mode. It takes only the activity, and the list comes from the catalog when the
     * adapter is built.
     */
    public MixedListAdapter(CashCountResultActivity context) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = CurrencyCatalog.allCurrencies();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0, so in schedule mode onCreateViewHolder takes the branch that
        // builds a LoanRowViewHolder.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_currentcy, parent, false);
                Intrinsics.checkNotNullExpressionValue(view0, "from(parent.context).inf…currentcy, parent, false)");
                return new CurrencySelectHolder(view0);

            default:
                Intrinsics.checkNotNullParameter(parent, "parent");

                if (viewType == 1) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_loan_header, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…an_header, parent, false)");
                    return new EmptyViewHolder(view);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_loan, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…tail_loan, parent, false)");
                    return new LoanRowViewHolder(view);
                }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                CurrencySelectHolder currencyHolder = (CurrencySelectHolder) holder;
                Intrinsics.checkNotNullParameter(currencyHolder, "holder");
                Object obj = items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "listCurrency[position]");
                CurrencyItem currencyItem = (CurrencyItem) obj;

                Context context = this.context;
                Intrinsics.checkNotNull(context);

                // The flag path is built from the code: code "JPY" opens flags/JPY.png from the
                // assets folder.
                String strName = "flags/" + currencyItem.getCode() + ".png";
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
                try {
                    // The stream is closed after decoding; a failure to close is only printed, and
                    // the bitmap is still shown.
                    if (inputStream != null) inputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                currencyHolder.flagImage.setImageBitmap(decodeStream);
                String name = currencyItem.getName();
                currencyHolder.nameText.setText(name);
                String unit = currencyItem.getUnit();
                currencyHolder.formatText.setText(unit);
                // A fresh listener on each bind ties the click to the currency this recycled row
                // now shows.
                RowClickListener listener = new RowClickListener(this, currencyItem, 2);
                currencyHolder.selectButton.setOnClickListener(listener);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(holder, "viewHolder");
                LoanRowViewHolder loanHolder = (LoanRowViewHolder) holder;

                // Odd positions are white (-1 is 0xFFFFFFFF) and even ones light grey, so row 0 is
                // grey and row 1 is white. Both branches set a colour, so recycled rows lose their
                // earlier shading.
                if (position % 2 == 1) {
                    View content = loanHolder.content;
                    Intrinsics.checkNotNull(content);
                    content.setBackgroundColor(-1);
                } else {
                    View content = loanHolder.content;
                    Intrinsics.checkNotNull(content);
                    content.setBackgroundColor(Color.parseColor("#E8E8E8"));
                }

                Object obj = items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "listMonth[position]");
                AmortizationRow item = (AmortizationRow) obj;

                TextView index = loanHolder.index;
                Intrinsics.checkNotNull(index);
                // The index shown is 1-based: position 0 displays "1".
                index.setText(String.valueOf(position + 1));
                TextView payment = loanHolder.payment;
                Intrinsics.checkNotNull(payment);
                // All four amounts go through the same formatter call with the schedule currency's
                // code, so they display the same way.
                payment.setText(CurrencyFormatter.format(item.payment, ((CurrencyItem) currency).getCode(), false, 2));
                TextView interest = loanHolder.interest;
                Intrinsics.checkNotNull(interest);
                interest.setText(CurrencyFormatter.format(item.interest, ((CurrencyItem) currency).getCode(), false, 2));
                TextView principal = loanHolder.principal;
                Intrinsics.checkNotNull(principal);
                principal.setText(CurrencyFormatter.format(item.principal, ((CurrencyItem) currency).getCode(), false, 2));
                TextView balance = loanHolder.balance;
                Intrinsics.checkNotNull(balance);
                balance.setText(CurrencyFormatter.format(item.remaining, ((CurrencyItem) currency).getCode(), false, 2));
                return;
        }
    }

    @Override
    public int getItemCount() {
        // Both modes count the whole items list.
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }
}
