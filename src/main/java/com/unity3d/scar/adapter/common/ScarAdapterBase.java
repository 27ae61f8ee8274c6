/*
 * Shared state of the adapters: a fixed error handler and a concurrent map, plus two public fields
 * a and c that start null and may be set later.
 */
package com.unity3d.scar.adapter.common;

import com.unity3d.scar.adapter.common.scarads.IScarAd;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ScarAdapterBase implements IScarAdapter {
    public final IAdsErrorHandler d;
    public Object a;
    public IScarAd c;
    public final ConcurrentHashMap b;

    /**
     * The map starts empty, and the error handler, kept in d, cannot be replaced afterwards.
     */
    public ScarAdapterBase(IAdsErrorHandler errorHandler) {
        this.b = new ConcurrentHashMap();
        this.d = errorHandler;
    }
}
