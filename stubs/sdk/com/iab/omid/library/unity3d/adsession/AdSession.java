// Stand-in for the IAB Open Measurement (OMID) library bundled in the Unity Ads SDK (an ad-measurement service, not rebuilt): holds only the members this app's files call.
package com.iab.omid.library.unity3d.adsession;

/** Ad session; only passed through the publisher's c and d. */
public class AdSession {
}
