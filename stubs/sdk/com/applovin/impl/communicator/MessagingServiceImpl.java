// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

/** SDK messaging service. {@link #b} is an R8-renamed SDK lambda body (DispatchRunnable default case). */
public class MessagingServiceImpl {

    public static void b(AppLovinCommunicatorMessage message) {
    }
}
