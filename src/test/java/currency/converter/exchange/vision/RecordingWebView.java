/*
 * On every loadUrl, keeps the real WebView in the static last, which CashCountTest reads to reach
 * the web view of the latest rate lookup.
 */
package currency.converter.exchange.vision;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's web view, which also remembers the last web view that loaded a page, so a test can
 * play the page's part (Robolectric loads no page and runs no script).
 */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {

    public static WebView last;

    @RealObject
    private WebView realWebView;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        // Set before the shadow's own loadUrl runs, so last always names the most recent loader.
        last = realWebView;
        super.loadUrl(url);
    }
}
