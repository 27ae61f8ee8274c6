package com.unity3d.scar.adapter.common;

import bc.CarLoanClickListener;

import java.util.concurrent.ConcurrentHashMap;

public abstract class g_2 implements d_2 {
    public final b_2 d;
    public Object a;
    public CarLoanClickListener c;
    public final ConcurrentHashMap b;

    /**
     * The map starts empty, and the config, kept in d, cannot be replaced afterwards.
     */
    public g_2(b_2 config) {
        this.b = new ConcurrentHashMap();
        this.d = config;
    }
}
