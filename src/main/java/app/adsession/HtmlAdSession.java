/*
 * Runs an ad measurement session inside a WebView that this class creates itself. i() builds the
 * WebView with JavaScript on and content and file access off, wraps it in a ViewReference, injects
 * the script and stamps startTime. f() later reads that stamp to choose when to post a
 * WebViewDestroyer, then drops its own WebView reference. c() passes the session, its context and
 * a new JSONObject on to d.
 */
package app.adsession;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.RemovedClassCast;
import com.iab.omid.library.unity3d.adsession.AdSession;
import com.iab.omid.library.unity3d.adsession.AdSessionContext;
import com.iab.omid.library.unity3d.internal.ContextHolder;
import com.iab.omid.library.unity3d.publisher.WebViewDestroyer;
import com.iab.omid.library.unity3d.weakreference.ViewReference;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import web.PageLoadClient;

/**
 * Ad session that measures through its own WebView, into which the given script is injected.
 */
public final class HtmlAdSession extends com.iab.omid.library.unity3d.publisher.AdSessionStatePublisher {

    /**
     * Created in i() and set back to null in f() once its release has been scheduled.
     */
    public WebView webView;

    /**
     * System.nanoTime() value taken at the end of i(). It stays null if i() has not run, and then
     * f() waits only the 2 second minimum.
     */
    public Long startTime = null;

    public final Map attributes;

    /**
     * Injected in i(). Nothing is evaluated when it is null or empty.
     */
    public final String script;

    public HtmlAdSession(String partnerName, Map attributes, String script) {
        super(partnerName);
        this.attributes = attributes;
        this.script = script;
    }

    @Override
    public final void c(AdSession context, AdSessionContext adSessionContext) {
        JSONObject jsonObject = new JSONObject();
        Map resources = Collections.unmodifiableMap(adSessionContext.resources);
        Iterator it = resources.keySet().iterator();
        if (it.hasNext()) {
            RemovedClassCast.t(resources.get((String) it.next()));
            throw null;
        }
        d(context, adSessionContext, jsonObject);
    }

    @Override
    public final void f() {
        super.f();
        long duration;
        if (startTime == null) {
            // With no start time the session counts as already 4 seconds old, so delayMillis
            // becomes 0 and the minimum applies.
            duration = 4000;
        } else {
            duration = TimeUnit.MILLISECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
        }
        // Example: a session started 1500 ms ago gives 4000 - 1500 = 2500 ms. One started 5000 ms
        // ago gives -1000, which the minimum below raises to 2000.
        long delayMillis = 4000 - duration;

        // Release the WebView about 4 seconds after start, but never sooner than 2 seconds from now.
        long minimumDelayMillis = 2000;
        long calculatedDelay= Math.max(delayMillis, minimumDelayMillis);
        // The no-argument Handler posts to the calling thread's Looper, so f() must run on a
        // thread that has one.
        new Handler().postDelayed(new WebViewDestroyer(this), calculatedDelay);
        webView = null;
    }

    @Override
    public final void i() {
        // 1. Instantiate a new WebView
        webView = new WebView(ContextHolder.instance.context);

        // 2. Enable JavaScript, block content and file access
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);

        // 3. Set the WebViewClient
        webView.setWebViewClient(new PageLoadClient(this,5));

        // 4. Keep a reference to the WebView
        b = new ViewReference(webView);

        // Inject the script
        if (webView != null && !TextUtils.isEmpty(script)) {
            try {
                webView.evaluateJavascript(script, null);
            } catch (IllegalStateException ignore) {
                // Fall back to a javascript: URL
                webView.loadUrl("javascript: " + script);
            }
        }

        Iterator it = attributes.keySet().iterator();

        if (it.hasNext()) {
            RemovedClassCast.t(attributes.get((String) it.next()));
            throw null;
        }

        // Stamped last, after the WebView is set up and the script started, so f() measures from
        // this point.
        startTime = System.nanoTime();
    }


}
