// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.unity3d.services.ads.operation.show;

/** {@link #c} is an R8-renamed SDK lambda body (RunnableTask case 22); plain body. */
public class ShowOperationState {

    public static void c(ShowOperationState state) {
    }
}
