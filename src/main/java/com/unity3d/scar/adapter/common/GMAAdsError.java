/*
 * Builds the errors reported under the "GMA" domain. Two factories format a per-placement message
 * and pass placement id, query id and that message as the details; the constructors hand
 * everything to WebViewAdsError.
 */
package com.unity3d.scar.adapter.common;

import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

public final class GMAAdsError extends WebViewAdsError {
    /**
     * Without an event this defaults to SCAR_NOT_PRESENT with no message.
     */
    public GMAAdsError(Object... args) {
        super(GMAEvent.SCAR_NOT_PRESENT, null, args);
    }

    /**
     * The event and message are passed through unchanged.
     */
    public GMAAdsError(GMAEvent event, String message, Object... args) {
        super(event, message, args);
    }

    /**
     * Details are placement id, query id, then the message; a below keeps the same order so both
     * errors read alike.
     */
    public static GMAAdsError b(ScarAdMetadata metadata) {
        // For placement "p1" the message reads "Missing queryInfoMetadata for ad p1".
        String s = String.format("Missing queryInfoMetadata for ad %s", new Object[]{metadata.placementId});
        Object[] details = {metadata.placementId, metadata.queryId, s};
        return new GMAAdsError(GMAEvent.QUERY_NOT_FOUND_ERROR, s, details);
    }

    @Override  // com.unity3d.scar.adapter.common.WebViewAdsError
    public final String getDomain() {
        return "GMA";
    }

    public static GMAAdsError a(ScarAdMetadata metadata) {
        String s = String.format("Cannot show ad that is not loaded for placement %s", new Object[]{metadata.placementId});
        // The message is both the error's message and its last detail.
        Object[] details = {metadata.placementId, metadata.queryId, s};
        return new GMAAdsError(GMAEvent.AD_NOT_LOADED_ERROR, s, details);
    }
}
