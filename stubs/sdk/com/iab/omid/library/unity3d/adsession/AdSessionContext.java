// Stand-in for the IAB Open Measurement (OMID) library bundled in the Unity Ads SDK (an ad-measurement service, not rebuilt): holds only the members this app's files call.
package com.iab.omid.library.unity3d.adsession;

import java.util.LinkedHashMap;
import java.util.Map;

/** Ad-session context; HtmlAdSession.c reads its injected resources. */
public class AdSessionContext {

    public final Map<String, Object> resources = new LinkedHashMap<>();
}
