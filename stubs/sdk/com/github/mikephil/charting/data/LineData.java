// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

/** Chart data of a line chart: one data set. */
public class LineData {

    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet dataSet) {
        this.dataSets = Collections.singletonList(dataSet);
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
