/*
 * A Runnable whose type picks one of two jobs for its target. Type 0 treats the target as a
 * RateWebView and runs a script in its loaded page to read a price attribute, and the script's
 * result goes to a JsResultCallback. Any other type passes the target as an AppLovin message to
 * MessagingServiceImpl.b.
 */
package app.helpers;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;

import kotlin.jvm.internal.Intrinsics;

import web.JsResultCallback;
import web.PageLoadClient;

public final class DispatchRunnable implements Runnable {

    public final int type;

    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // For type 0 the target must be a RateWebView, or this cast throws
                // ClassCastException.
                RateWebView webView = (RateWebView) target;
                int rateReadDelayMillis = PageLoadClient.rateReadDelayMillis;
                Intrinsics.checkNotNullParameter(webView, "this$0");
                // The selector matches an element whose data-source equals source, or one whose
                // data-target equals target and has data-last-price. querySelector takes the first
                // match in document order, and that element's data-last-price string is returned.
                webView.evaluateJavascript("(function() { let domData = document.querySelector(\"[data-source='" + webView.source + "'], [data-target='" + webView.target + "'][data-last-price]\");let rate = domData.getAttribute('data-last-price');return rate;})()", new JsResultCallback(webView, 1));
                return;
            }
            default: {
                // Every type other than 0 needs an AppLovinCommunicatorMessage target.
                AppLovinCommunicatorMessage appLovinCommunicatorMessage = (AppLovinCommunicatorMessage) target;
                MessagingServiceImpl.b(appLovinCommunicatorMessage);
                return;
            }
        }
    }
}
