// Stand-in for the SCAR adapter inside the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.unity3d.scar.adapter.common;

/**
 * Base of the adapter's errors (GMAAdsError extends it): keeps the event, message and details it
 * is given; each subclass names its domain.
 */
public abstract class WebViewAdsError {

    private final GMAEvent event;
    private final String message;
    private final Object[] details;

    public WebViewAdsError(GMAEvent event, String message, Object... details) {
        this.event = event;
        this.message = message;
        this.details = details;
    }

    public abstract String getDomain();
}
