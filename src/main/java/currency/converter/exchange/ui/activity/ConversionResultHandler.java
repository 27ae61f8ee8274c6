/*
 * Applies a fetched conversion rate to CashCountResultActivity. It hides the loading view and
 * cancels the activity's timeout job. It then either shows an error toast when no rate arrived, or
 * writes the formatted rate as the to input's hint and the converted amount as its text. The
 * amount and the RateWebView are fixed at construction, and the web view is destroyed only after a
 * non-null result.
 */
package currency.converter.exchange.ui.activity;

import android.view.View;
import android.widget.Toast;

import app.helpers.RateWebView;
import currency.converter.exchange.R;
import currency.converter.exchange.utils.CurrencyFormatter;
import models.ConversionRate;
import ui.binding.ActivityCashCountResultBinding;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class ConversionResultHandler {
    public final CashCountResultActivity activity;
    public final double amount;
    public final RateWebView webView;

    public ConversionResultHandler(CashCountResultActivity activity, double amount, RateWebView webView) {
        this.activity = activity;
        this.amount = amount;
        this.webView = webView;
    }

    public final void showConversionResult(ConversionRate result) {
        ActivityCashCountResultBinding binding = (ActivityCashCountResultBinding) this.activity.binding;
        View loadingView;
        if (binding != null) {
            loadingView = binding.loadingView;
        } else {
            loadingView = null;
        }

        if (loadingView != null) {
            loadingView.setVisibility(8);
        }

        // The pending timeout job is cancelled whether or not a rate arrived.
        Job timeoutJob = this.activity.timeoutJob;
        if (timeoutJob != null) {
            timeoutJob.cancel((CancellationException) null);
        }

        // On null the method returns early, so the web view is left as it is.
        if (result == null) {
            Toast.makeText(this.activity, this.activity.getString(R.string.exchange_error), 1).show();
            return;
        }

        ActivityCashCountResultBinding resultBinding = (ActivityCashCountResultBinding) this.activity.binding;
        if (resultBinding != null && resultBinding.toInput != null) {
            resultBinding.toInput.setHint(CurrencyFormatter.format(result.rate, this.activity.toCurrency.getCode(), false));
        }

        resultBinding = (ActivityCashCountResultBinding) this.activity.binding;
        if (resultBinding != null && resultBinding.toInput != null) {
            double rate = result.rate;
            // The shown text is the amount times the rate, formatted for the to currency: for
            // example, 50 at a rate of 0.9 shows 45.
            resultBinding.toInput.setText(CurrencyFormatter.format(this.amount * rate, this.activity.toCurrency.getCode(), false));
        }

        this.webView.destroy();
    }
}
