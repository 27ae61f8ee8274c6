// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.unity3d.ads;

/** Initialization listener; RunnableTask case 25 calls {@link #onInitializationComplete()}. */
public interface IUnityAdsInitializationListener {

    void onInitializationComplete();
}
