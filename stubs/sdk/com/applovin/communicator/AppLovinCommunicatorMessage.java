// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): holds only the members this app's files call.
package com.applovin.communicator;

/** Message of the SDK's internal messaging; only used as the target type of DispatchRunnable's default case. */
public class AppLovinCommunicatorMessage {
}
