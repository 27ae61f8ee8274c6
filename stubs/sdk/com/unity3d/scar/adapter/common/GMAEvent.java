// Stand-in for the SCAR adapter inside the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.unity3d.scar.adapter.common;

/** Error events; GMAAdsError uses these three. */
public enum GMAEvent {
    SCAR_NOT_PRESENT,
    QUERY_NOT_FOUND_ERROR,
    AD_NOT_LOADED_ERROR
}
