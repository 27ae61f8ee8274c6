// Stand-in for the IAB Open Measurement (OMID) library bundled in the Unity Ads SDK (an ad-measurement service, not rebuilt): holds only the members this app's files call.
package com.iab.omid.library.unity3d.publisher;

import android.webkit.WebView;

/**
 * Posted by HtmlAdSession.f: takes the publisher's WebView when built and destroys it when run,
 * after the publisher itself has dropped it.
 */
public final class WebViewDestroyer implements Runnable {

    private final WebView webView;

    public WebViewDestroyer(AdSessionStatePublisher publisher) {
        this.webView = publisher.b == null ? null : publisher.b.get();
    }

    @Override
    public void run() {
        if (webView != null) {
            webView.destroy();
        }
    }
}
