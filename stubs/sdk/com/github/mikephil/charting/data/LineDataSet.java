// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The points of one line with its styling, kept in the order given. */
public class LineDataSet extends BaseDataSet {

    private final List<Entry> entries;

    public LineDataSet(List<Entry> entries, String label) {
        super(label);
        this.entries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
