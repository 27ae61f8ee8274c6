// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.unity3d.services.banners.view;

/** {@link #a} is an R8-renamed SDK lambda body (RunnableTask case 24); plain body. */
public class ScarBannerContainer {

    public static void a(ScarBannerContainer container) {
    }
}
