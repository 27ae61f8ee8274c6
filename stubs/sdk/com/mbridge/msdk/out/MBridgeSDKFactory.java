// Stand-in for the Mintegral (MBridge) SDK (an ad and consent service): plain, holds only the members this app calls.
package com.mbridge.msdk.out;

import com.mbridge.msdk.system.MBridgeSDKImpl;

/** Hands out the one SDK object. */
public final class MBridgeSDKFactory {

    private static final MBridgeSDKImpl SDK = new MBridgeSDKImpl();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDKImpl getMBridgeSDK() {
        return SDK;
    }
}
