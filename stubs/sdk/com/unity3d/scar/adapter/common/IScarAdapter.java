// Stand-in for the SCAR adapter inside the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.unity3d.scar.adapter.common;

/** The adapter's interface; ScarAdapterBase implements it. No member is called. */
public interface IScarAdapter {
}
