/*
 * Serves as both the currency-pick listener and the input listener for one of the two amount
 * inputs on CashCountResultActivity, chosen by mode. Picking a currency stores it on the activity
 * as fromCurrency or toCurrency. It then updates that input's unit label and its flag icon, which
 * is loaded from the flags asset folder, and clears the to input's hint. clear() range-checks the
 * from amount, and attachTo() opens the currency popup with a new callback of the same mode.
 * onCurrencySelected rereads activity.binding before each step and skips a step when the binding
 * or its input is null.
 */
package currency.converter.exchange.ui.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.CurrencySelectListener;
import app.helpers.InputListener;
import currency.converter.exchange.model.CurrencyItem;
import ui.binding.ActivityCashCountResultBinding;
import androidx.viewbinding.ViewBinding;

import java.io.IOException;
import java.io.InputStream;

public final class CashCountInputCallback implements CurrencySelectListener, InputListener {
    /** 0 drives the "from" input, any other value the "to" input. */
    public final int mode;
    public final CashCountResultActivity activity;

    public CashCountInputCallback(CashCountResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCurrencySelected(CurrencyItem currencyUnit) {
        // Both branches share this stream; it stays null when the asset cannot be opened.
        InputStream istr = null;

        switch (this.mode) {
            case 0: {
                // The currency is stored before any view update because later steps read it back
                // from the activity field, not from the parameter.
                this.activity.fromCurrency = currencyUnit;
                ActivityCashCountResultBinding binding = (ActivityCashCountResultBinding) this.activity.binding;
                if (!(binding == null || binding.fromInput == null)) {
                    binding.fromInput.setActionUnit(currencyUnit.getCode());
                }

                binding = (ActivityCashCountResultBinding) this.activity.binding;
                if (!(binding == null || binding.fromInput == null)) {
                    binding.fromInput.setCurrency(this.activity.fromCurrency);
                }

                binding = (ActivityCashCountResultBinding) this.activity.binding;
                if (binding != null && binding.fromInput != null) {
                    // The flag is found by currency code: for example, code USD reads
                    // flags/USD.png from the app assets.
                    String strName = "flags/" + this.activity.fromCurrency.getCode() + ".png";
                    Intrinsics.checkNotNullParameter(strName, "strName");
                    AssetManager assets = this.activity.getAssets();
                    Intrinsics.checkNotNullExpressionValue(assets, "context.assets");
                    try {
                        istr = assets.open(strName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // If open failed, istr is still null and is passed to decodeStream as it is.
                    Bitmap flag = BitmapFactory.decodeStream(istr);
                    try {
                        // The stream is closed right after decoding because the bitmap has already
                        // been read from it.
                        if (istr != null) istr.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                    binding.fromInput.setIconLeft(flag);
                }

                // Clears the to input's hint, which ConversionResultHandler fills with the
                // formatted rate, so a new from currency drops the old rate text.
                binding = (ActivityCashCountResultBinding) this.activity.binding;
                if (!(binding == null || binding.toInput == null)) {
                    binding.toInput.setHint("");
                }
                return;
            }
            default: {
                // Any mode other than 0 comes here and repeats case 0 on toInput, except that
                // setCurrency is not called.
                this.activity.toCurrency = currencyUnit;
                ActivityCashCountResultBinding binding = (ActivityCashCountResultBinding) this.activity.binding;
                if (!(binding == null || binding.toInput == null)) {
                    binding.toInput.setActionUnit(currencyUnit.getCode());
                }

                binding = (ActivityCashCountResultBinding) this.activity.binding;
                if (!(binding == null || binding.toInput == null)) {
                    String strName = "flags/" + this.activity.toCurrency.getCode() + ".png";
                    Intrinsics.checkNotNullParameter(strName, "strName");
                    AssetManager assets = this.activity.getAssets();
                    Intrinsics.checkNotNullExpressionValue(assets, "context.assets");
                    try {
                        istr = assets.open(strName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap flag = BitmapFactory.decodeStream(istr);
                    try {
                        if (istr != null) istr.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                    binding.toInput.setIconLeft(flag);
                }

                binding = (ActivityCashCountResultBinding) this.activity.binding;
                // Picking a to currency also clears the to input's hint, since the shown rate no
                // longer matches.
                if (binding != null && binding.toInput != null) {
                    binding.toInput.setHint("");
                }
                return;
            }
        }
    }

    @Override
    public void setText(String text) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(text, "text");
                return;
            default:
                Intrinsics.checkNotNullParameter(text, "text");
                return;
        }
    }

    @Override
    public void clear() {
        switch (this.mode) {
            case 0: {
                ViewBinding binding = this.activity.binding;
                Intrinsics.checkNotNull(binding);
                // With no value entered, nothing is checked.
                if (!((ActivityCashCountResultBinding) binding).fromInput.hasValue()) {
                    return;
                }

                binding = this.activity.binding;
                Intrinsics.checkNotNull(binding);
                // The text is parsed as a double; text that is not a number makes parseDouble
                // throw NumberFormatException, and nothing here catches it.
                double value = Double.parseDouble(((ActivityCashCountResultBinding) binding).fromInput.getText());
                // Amounts must be positive and below one trillion
                if (value <= 0.0 || value > 9.99999999999E11) {
                    // For example, 0 or 1000000000000 fails and shows the error, while
                    // 999999999999 passes because it equals the limit.
                    ActivityCashCountResultBinding resultBinding = (ActivityCashCountResultBinding) this.activity.binding;
                    if (!(resultBinding == null || resultBinding.fromInput == null)) {
                        resultBinding.fromInput.showError();
                    }
                }
                return;
            }
            // Only the from input is validated; mode 1 does nothing.
            default:
                return;
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void attachTo(LinearLayout container) {
        switch (this.mode) {
            case 0: {
                ViewBinding binding = this.activity.binding;
                Intrinsics.checkNotNull(binding);
                ((ActivityCashCountResultBinding) binding).toInput.resetState();
                // The to input is reset before the popup opens. The popup gets a new callback of
                // mode 0, so the chosen currency goes back to the from input.
                popup.CashCountCurrencyPopup.INSTANCE.show(this.activity, container, new CashCountInputCallback(this.activity, 0));
                return;
            }
            default:
                // Mode 1 opens the popup without resetting anything and sends the pick to the to
                // input.
                popup.CashCountCurrencyPopup.INSTANCE.show(this.activity, container, new CashCountInputCallback(this.activity, 1));
                return;
        }
    }
}
