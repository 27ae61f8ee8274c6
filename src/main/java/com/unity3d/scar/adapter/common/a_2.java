package com.unity3d.scar.adapter.common;

import bc.BaseCurrencyActivity;

public final class a_2 extends h_2 {
    /**
     * Without an event this defaults to SCAR_NOT_PRESENT with no message.
     */
    public a_2(Object... args) {
        super(GMAEvent.SCAR_NOT_PRESENT, null, args);
    }

    public a_2(GMAEvent event, String message, Object... args) {
        super(event, message, args);
    }

    /**
     * Details are placement id, query id, then the message; a below keeps the same order so both
     * errors read alike.
     */
    public static a_2 b(BaseCurrencyActivity metadata) {
        String s = String.format("Missing queryInfoMetadata for ad %s", new Object[]{metadata.placementId});
        Object[] details = {metadata.placementId, metadata.queryId, s};
        return new a_2(GMAEvent.QUERY_NOT_FOUND_ERROR, s, details);
    }

    @Override  // com.unity3d.scar.adapter.common.h_2
    public final String getDomain() {
        return "GMA";
    }

    public static a_2 a(BaseCurrencyActivity metadata) {
        String s = String.format("Cannot show ad that is not loaded for placement %s", new Object[]{metadata.placementId});
        Object[] details = {metadata.placementId, metadata.queryId, s};
        return new a_2(GMAEvent.AD_NOT_LOADED_ERROR, s, details);
    }
}
