// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie with their styling. */
public class PieDataSet extends BaseDataSet {

    private final List<PieEntry> entries;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(label);
        this.entries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
