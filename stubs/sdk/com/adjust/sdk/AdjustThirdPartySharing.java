// Stand-in for the Adjust SDK (an attribution service): plain, holds only the members this app calls.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** Whether data may be shared with partners, and per-partner options. */
public final class AdjustThirdPartySharing {

    final Boolean enabled;
    /** partner name -> (option key -> value), in the order they were added. */
    final Map<String, Map<String, String>> granularOptions = new LinkedHashMap<>();

    /** enabled may be null: sharing is then left as it was, and only the options are sent. */
    public AdjustThirdPartySharing(Boolean enabled) {
        this.enabled = enabled;
    }

    public void addGranularOption(String partnerName, String key, String value) {
        granularOptions.computeIfAbsent(partnerName, name -> new LinkedHashMap<>()).put(key, value);
    }
}
