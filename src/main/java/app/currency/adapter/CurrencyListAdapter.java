/*
 * Backs two RecyclerView lists of CurrencyItem rows, and the constructor used fixes which one.
 * Mode 0 shows each currency's converted amount and its rate against the base currency. Mode 1
 * shows the code and name, with a check mark on the selected code. The mode field, not the
 * viewType parameter, picks the holder in onCreateViewHolder and the branch in onBindViewHolder,
 * so every row in one adapter has the same layout. Each bind reloads the flag from assets, fills
 * the texts and attaches a fresh RowClickListener that carries the mode.
 */
package app.currency.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.DebouncedClickListener;

import currency.converter.exchange.R;
import currency.converter.exchange.model.CurrencyItem;
import currency.converter.exchange.utils.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Adapter for the converted currency list (view type 0) and for the currency
 * unit picker with a check mark on the selected currency (view type 1).
 */
public final class CurrencyListAdapter extends RecyclerView.Adapter {

    /**
     * Fixed by the constructor: 0 for the two-argument form, 1 when a selected currency is given.
     */
    public final int viewType;

    /*
     * Bind the context to fetch the images from the assets folder.
     */
    public final Context context;

    /**
     * Elements are cast to CurrencyItem on bind. getItemCount reports the list's size.
     */
    public ArrayList currencies;
    public Object listener;
    /**
     * Meaning depends on mode: in mode 0 the amount to convert as a decimal string, empty when
     * none is set; in mode 1 the selected currency code, replaced by RowClickListener action 1.
     */
    public String amount;

    /**
     * Only the list is null-checked here. A null context passes this constructor but fails the
     * checkNotNull in onBindViewHolder.
     */
    public CurrencyListAdapter(Context context, ArrayList currencies) {
        super();
        this.viewType = 0;

        Intrinsics.checkNotNullParameter(currencies, "listCurrency");

        this.context = context;
        this.currencies = currencies;
        this.amount = "";
    }

    /**
     * Starts mode 1 with the given code as the selection that the check mark follows.
     */
    public CurrencyListAdapter(Context context, ArrayList currencies, String currency) {
        super();
        this.viewType = 1;

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(currencies, "listCurrency");
        Intrinsics.checkNotNullParameter(currency, "currencySelect");
        this.context = context;
        this.currencies = currencies;
        this.amount = currency;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the stored mode, so the framework's viewType argument has no effect here.
        switch (this.viewType) {
            case 0: {
                // Inflate the item layout
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_convert, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026m_convert, parent, false)");
                return new CurrencyConvertHolder(view);
            }

            default: {
                // Inflate the item layout
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency_unit, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026ency_unit, parent, false)");
                return new CurrencyUnitHolder(view);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final int type = this.viewType;
        final Context context = this.context;

        // Stays null when the asset cannot be opened. The decode then yields no bitmap, which
        // clears the flag image.
        InputStream istr = null;

        switch (type) {

            case 0: {
                // Bind the views

                CurrencyConvertHolder currencyHolder = (CurrencyConvertHolder) holder;
                Intrinsics.checkNotNullParameter(currencyHolder, "holder");
                // The position indexes currencies directly, and an out-of-range position throws
                // from ArrayList.get.
                Object obj = currencies.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "listCurrency[position]");
                CurrencyItem currencyItem = (CurrencyItem) obj;
                Intrinsics.checkNotNull(context);

                // Open the flag image from the assets
                String strName = "flags/" + currencyItem.getCode() + ".png";
                // Example: code USD gives the asset path flags/USD.png.
                Intrinsics.checkNotNullParameter(strName, "strName");
                AssetManager assetManager = context.getAssets();
                Intrinsics.checkNotNullExpressionValue(assetManager, "context.assets");
                try {
                    istr = assetManager.open(strName);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // Decode the flag image
                Bitmap bitmap = BitmapFactory.decodeStream(istr);
                try {
                    // Closed right after decoding, whether or not decoding succeeded, so no asset
                    // stream outlives the bind.
                    if (istr != null) istr.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                currencyHolder.flagImage.setImageBitmap(bitmap);

                String name = currencyItem.getCode();
                TextView textView = currencyHolder.codeText;
                textView.setText(name);
                // A rate of exactly 0.0 hides the conversion: both value texts get GONE (8),
                // otherwise they get VISIBLE (0).
                boolean subs = currencyItem.getValueConvert() == 0.0;

                TextView subsText = currencyHolder.valueSubsText;
                TextView convertText = currencyHolder.valueConvertText;

                if (subs) {
                    convertText.setVisibility(8);
                    subsText.setVisibility(8);
                } else {
                    convertText.setVisibility(0);
                    subsText.setVisibility(0);

                    // With an empty amount, the row shows the unit followed by a formatted zero
                    // instead of multiplying.
                    if (amount.length() == 0) {
                        StringBuilder append = new StringBuilder().append(currencyItem.getUnit()).append(" ");
                        String formattedZero = CurrencyFormatter.format(0.0, currencyItem.getCode(), true, 0);
                        convertText.setText(append.append(formattedZero).toString());
                    } else {
                        String unit = currencyItem.getUnit();
                        // String.valueOf keeps the double's short decimal text, so 0.92 becomes
                        // exactly 0.92 rather than its binary expansion. For example, rate 0.92
                        // times amount 150 gives 138.00. A non-numeric amount makes new BigDecimal
                        // throw NumberFormatException.
                        BigDecimal multiply = new BigDecimal(String.valueOf(currencyItem.getValueConvert())).multiply(new BigDecimal(amount));
                        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
                        String formattedAmount = CurrencyFormatter.format(multiply, currencyItem.getCode(), false, true);
                        StringBuilder builder = new StringBuilder();
                        builder.append(unit);

                        convertText.setText(builder.append(" ").append(formattedAmount).toString());

                    }
                    // Selecting the TextView lets a marquee ellipsize scroll when the layout uses
                    // one.
                    convertText.setSelected(true);

                    String code = AppPreferences.getBaseCurrency();
                    String formated = CurrencyFormatter.format(new BigDecimal(String.valueOf(currencyItem.getValueConvert())), currencyItem.getCode(), false, true);
                    String targetCode = currencyItem.getCode();
                    // Builds the rate line from the stored base currency, for example 1 EUR = 1.08
                    // USD, with the rate passed through CurrencyFormatter.
                    subsText.setText(new StringBuilder().append("1 ").append(code).append(" = ").append(formated).append(" ").append(targetCode).toString());
                }
                LinearLayout itemLayout = currencyHolder.itemLayout;
                // A new listener replaces the one left on a recycled row, so a click reports the
                // item bound at this position. Tag 0 marks the conversion list.
                DebouncedClickListener debouncedClickListener = new RowClickListener(this, currencyItem, 0);
                itemLayout.setOnClickListener(debouncedClickListener);

                break;
            }

            // Mode 1 repeats the same flag loading and closing steps as mode 0.
            default: {
                // Bind the views

                CurrencyUnitHolder unitHolder = (CurrencyUnitHolder) holder;
                Intrinsics.checkNotNullParameter(unitHolder, "holder");
                Object obj = currencies.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "listCurrency[position]");
                CurrencyItem currencyItem = (CurrencyItem) obj;

                Intrinsics.checkNotNull(context);

                // Open the flag image from the assets
                String strName = "flags/" + currencyItem.getCode() + ".png";
                Intrinsics.checkNotNullParameter(strName, "strName");
                AssetManager assetManager = context.getAssets();
                Intrinsics.checkNotNullExpressionValue(assetManager, "context.assets");
                try {
                    istr = assetManager.open(strName);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // Decode the flag image
                Bitmap bitmap = BitmapFactory.decodeStream(istr);
                try {
                    if (istr != null) istr.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                unitHolder.flagImage.setImageBitmap(bitmap);

                String name = currencyItem.getCode();
                unitHolder.codeText.setText(name);
                String currencyName = currencyItem.getName();
                unitHolder.nameText.setText(currencyName);

                // areEqual is null-safe. Only the row whose code matches amount gets the check
                // drawable.
                if (Intrinsics.areEqual(amount, currencyItem.getCode())) {
                    ImageView imageView = unitHolder.checkImage;
                    Context imageContext = imageView.getContext();
                    Drawable drawable = ContextCompat.getDrawable(imageContext, R.drawable.language_check);
                    imageView.setImageDrawable(drawable);
                } else {
                    // The uncheck drawable is set explicitly because a recycled holder would
                    // otherwise keep the previous row's check mark.
                    ImageView imageView = unitHolder.checkImage;
                    Context imageContext = imageView.getContext();
                    Drawable drawable = ContextCompat.getDrawable(imageContext, R.drawable.language_uncheck);
                    imageView.setImageDrawable(drawable);
                }
                LinearLayout linearLayout = unitHolder.itemLayout;
                // Tag 1 selects the picker's click handling in RowClickListener.
                DebouncedClickListener debouncedClickListener = new RowClickListener(this, currencyItem, 1);
                linearLayout.setOnClickListener(debouncedClickListener);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Both modes count every element of currencies, so an empty list shows no rows.
        switch (viewType) {
            case 0:
                return currencies.size();
            default:
                return currencies.size();
        }
    }

}
