/*
 * A WebView with JavaScript enabled that carries the source and target values DispatchRunnable's
 * script places in its selector, plus a handler for conversion results. A PageLoadClient of type 6
 * is attached to watch its page loads.
 */
package app.helpers;

import android.webkit.WebView;

import currency.converter.exchange.ui.activity.CashCountResultActivity;
import currency.converter.exchange.ui.activity.ConversionResultHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

import web.PageLoadClient;

public final class RateWebView extends WebView {

    /**
     * This starts false, and the AtomicBoolean makes changes to it visible across threads.
     */
    public final AtomicBoolean ready;

    public String source;

    public String target;

    public ConversionResultHandler resultHandler;

    public RateWebView(CashCountResultActivity context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        ready = new AtomicBoolean(false);
        // Source and target start empty and are placed verbatim into the page selector, so they
        // need real values before the script runs.
        source = "";
        target = "";
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new PageLoadClient(this,6));
    }
}
