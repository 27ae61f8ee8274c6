// Stand-in for the SCAR adapter inside the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.unity3d.scar.adapter.common.scarads;

/** A loaded SCAR ad; only the type of ScarAdapterBase.c, which nothing reads or writes. */
public interface IScarAd {
}
