// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.data;

/** One pie slice's value. */
public class PieEntry {

    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    /** Read by PieChart to size the slice. */
    public float getValue() {
        return value;
    }
}
