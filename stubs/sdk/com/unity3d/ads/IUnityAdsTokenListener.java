// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.unity3d.ads;

/** Token listener; only used as the argument type of UnityAdsImplementation.a (RunnableTask case 20). */
public interface IUnityAdsTokenListener {
}
