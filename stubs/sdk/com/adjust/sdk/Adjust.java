// Stand-in for the Adjust SDK (an attribution service): plain, holds only the members this app calls.
package com.adjust.sdk;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adjust with no server. The push token and the third-party-sharing options the app hands over
 * are kept in the public static fields below so they can be observed.
 */
public final class Adjust {

    private static volatile AdjustConfig config;

    /** The last push token given to setPushToken, or null before it. */
    public static volatile String pushToken;

    /**
     * The granular options of the last trackThirdPartySharing call (partner -> key -> value), or
     * an empty map before it.
     */
    public static volatile Map<String, Map<String, String>> thirdPartySharingOptions = Collections.emptyMap();

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    /**
     * Only the granular options are kept; the sharing's enabled flag is ignored and nothing is
     * sent to Adjust's servers.
     */
    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        Map<String, Map<String, String>> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, String>> partner : sharing.granularOptions.entrySet()) {
            copy.put(partner.getKey(), Collections.unmodifiableMap(new LinkedHashMap<>(partner.getValue())));
        }
        thirdPartySharingOptions = Collections.unmodifiableMap(copy);
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }
}
