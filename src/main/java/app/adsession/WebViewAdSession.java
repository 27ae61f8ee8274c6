package app.adsession;

import android.webkit.WebView;

import com.iab.omid.library.unity3d.weakreference.ViewReference;

public final class WebViewAdSession extends com.iab.omid.library.unity3d.publisher.AdSessionStatePublisher {

    /**
     * Enables JavaScript on the given WebView if needed and keeps a reference to it.
     *
     * @param partnerName name passed on to the publisher
     * @param webView     the WebView, may be null
     */
    public WebViewAdSession(String partnerName, WebView webView) {
        super(partnerName);
        // JavaScript is switched on only when it is off; a null WebView is left alone and is still
        // wrapped below.
        if (webView != null && !webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        this.b = new ViewReference(webView);
    }

}
