// Stand-in for the Mintegral (MBridge) SDK (an ad and consent service): plain, holds only the members this app calls.
package com.mbridge.msdk.system;

import android.content.Context;

/** The SDK object; it only remembers the consent status it was given. */
public final class MBridgeSDKImpl {

    private volatile int consentStatus;

    public MBridgeSDKImpl() {
    }

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }
}
