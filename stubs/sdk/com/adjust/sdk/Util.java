// Stand-in for the Adjust SDK (an attribution service): plain, holds only the members this app calls.
//
// isAdjustUninstallDetectionPayload: the only caller (FCMService.onMessageReceived) calls it for a
// push message whose data map is not empty and ignores the answer, so the rule chosen here does
// not change what the app does. Rule (taken from the task brief, not from the caller and not from
// Adjust's code): a payload is Adjust's uninstall-detection ping when its data map holds the key
// "rmv" with the value "uninstall".
package com.adjust.sdk;

import java.util.Map;

public final class Util {

    private Util() {
    }

    /** True when payload holds "rmv" = "uninstall"; false for any other map, null included. */
    public static boolean isAdjustUninstallDetectionPayload(Map<String, String> payload) {
        return payload != null && "uninstall".equals(payload.get("rmv"));
    }
}
