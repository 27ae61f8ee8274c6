/*
 * Turns a rate script's returned string into a rate and delivers at most one per web view, setting
 * the RateWebView's ready flag that PageLoadClient checks.
 */
package web;

import android.webkit.ValueCallback;

import app.helpers.RateWebView;
import models.ConversionRate;

/**
 * Receives what the rate script of DispatchRunnable returned for a RateWebView (kind 1, the only
 * kind the app builds): the page's price as a JSON string such as "\"1,234.5\"", or "null" when the
 * page had none. The first answer for the web view is handed to its result handler, as a rate or as
 * null when it is not a number.
 */
public final class JsResultCallback implements ValueCallback<String> {

    public final Object target;

    public final int kind;

    public JsResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
        RateWebView webView = (RateWebView) target;
        ConversionRate rate = null;
        if (value != null) {
            try {
                // Stripping quotes and commas turns "\"1,234.5\"" into 1234.5; the literal "null"
                // still fails to parse, leaving rate null.
                rate = new ConversionRate(Double.parseDouble(value.replace("\"", "").replace(",", "").trim()));
            } catch (NumberFormatException e) {
                // not a number: no rate
            }
        }
        // getAndSet claims the flag atomically, so only the first answer is delivered even when
        // several reads were queued.
        if (!webView.ready.getAndSet(true)) {
            webView.resultHandler.showConversionResult(rate);
        }
    }
}
