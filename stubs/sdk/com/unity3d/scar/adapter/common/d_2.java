// Stand-in for the SCAR adapter inside the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.unity3d.scar.adapter.common;

/** Adapter interface; the tree's g_2 implements it. No member is called. */
public interface d_2 {
}
