/*
 * Schedules a read of the rate page each time it finishes loading, until JsResultCallback has
 * delivered a result and set the RateWebView's ready flag.
 */
package web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.helpers.DispatchRunnable;
import app.helpers.RateWebView;

/**
 * Page-load client of a RateWebView (the target must be one; kind is not read): once the rate page
 * has finished loading, and no rate has been taken yet, the page's rate is read by DispatchRunnable
 * (kind 0) after rateReadDelayMillis, which leaves the page's own scripts time to fill it in.
 */
public final class PageLoadClient extends WebViewClient {

    /** Milliseconds between the page finishing and its rate being read. */
    public static int rateReadDelayMillis = 1000;

    public final Object target;

    public final int kind;

    public PageLoadClient(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        RateWebView webView = (RateWebView) target;
        // Tested here but set only by the callback, so a page that finishes twice before an answer
        // queues two reads, and getAndSet drops the later answer.
        if (!webView.ready.get()) {
            // Posted through the main looper: the web view is never attached to a window, and a
            // detached view would hold its own posts until it is attached.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(webView, 0), rateReadDelayMillis);
        }
    }
}
