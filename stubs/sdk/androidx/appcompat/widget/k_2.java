// Stand-in for the IAB Open Measurement (OMID) library bundled in the Unity Ads SDK (an ad-measurement service, not rebuilt): holds only the members this app's files call.
// Not an AppCompat class: R8 moved this library Runnable into the androidx.appcompat.widget package.
package androidx.appcompat.widget;

import android.webkit.WebView;

import com.iab.omid.library.unity3d.publisher.a_2;

/**
 * Posted by HtmlAdSession.f: takes the publisher's WebView when built and destroys it when run,
 * after the publisher itself has dropped it.
 */
public final class k_2 implements Runnable {

    private final WebView webView;

    public k_2(a_2 publisher) {
        this.webView = publisher.b == null ? null : publisher.b.get();
    }

    @Override
    public void run() {
        if (webView != null) {
            webView.destroy();
        }
    }
}
