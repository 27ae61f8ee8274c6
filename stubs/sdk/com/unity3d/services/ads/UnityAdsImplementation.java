// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

/** {@link #a} is an R8-renamed SDK lambda body (RunnableTask case 20); plain body. */
public class UnityAdsImplementation {

    public static void a(IUnityAdsTokenListener listener) {
    }
}
