// Stand-in for the SCAR adapter inside the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.unity3d.scar.adapter.common;

/** Handler of the adapter's errors; only the type of ScarAdapterBase.d. */
public interface IAdsErrorHandler {
}
