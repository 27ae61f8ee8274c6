// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.unity3d.services.ads.gmascar.managers;

/** {@link #a} is an R8-renamed SDK lambda body (RunnableTask case 21); plain body. */
public class BiddingBaseManager {

    public static void a(BiddingBaseManager manager) {
    }
}
