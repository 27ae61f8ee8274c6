// Stand-in for the IAB Open Measurement (OMID) library bundled in the Unity Ads SDK (an ad-measurement service, not rebuilt): holds only the members this app's files call.
package com.iab.omid.library.unity3d.publisher;

import com.iab.omid.library.unity3d.adsession.AdSession;
import com.iab.omid.library.unity3d.adsession.AdSessionContext;
import com.iab.omid.library.unity3d.weakreference.ViewReference;

import org.json.JSONObject;

/**
 * Ad-session state publisher that app/adsession/HtmlAdSession and WebViewAdSession extend. The
 * member names are the R8 names the subclasses use; the bodies are plain.
 */
public abstract class AdSessionStatePublisher {

    /** Reference to the measured view; subclasses replace it. */
    public ViewReference b;

    private final String partnerName;

    public AdSessionStatePublisher(String partnerName) {
        this.partnerName = partnerName;
        this.b = new ViewReference(null);
    }

    /** Starts the session: passes on no extra parameters. */
    public void c(AdSession session, AdSessionContext context) {
        d(session, context, new JSONObject());
    }

    /** Starts the session with the given parameters; nothing is measured here. */
    public void d(AdSession session, AdSessionContext context, JSONObject parameters) {
    }

    /** Finishes the session; subclasses release their views after calling this. */
    public void f() {
    }

    /** Sets the session up; subclasses create their views here. */
    public void i() {
    }
}
