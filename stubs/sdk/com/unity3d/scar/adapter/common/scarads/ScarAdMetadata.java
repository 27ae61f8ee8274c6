// Stand-in for the SCAR adapter inside the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.unity3d.scar.adapter.common.scarads;

/** Metadata of a SCAR ad, read by GMAAdsError.a and b. */
public class ScarAdMetadata {

    public String placementId;

    public String queryId;
}
