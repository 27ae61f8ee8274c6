// Stand-in for AnyChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.anychart.charts;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.core.Chart;
import com.anychart.core.ui.ChartCredits;
import com.anychart.core.ui.Legend;

import java.util.ArrayList;
import java.util.List;

/** A pie chart: its data, colours, legend and credits. AnyChartView reads the entries and palette. */
public class Pie extends Chart {

    private final List<DataEntry> data = new ArrayList<>();
    private final Legend legend = new Legend();
    private final ChartCredits credits = new ChartCredits();
    /**
     * Starts empty, so slices draw grey until palette is called; AnyChart has a default palette
     * instead.
     */
    private String[] palette = new String[0];

    /** Replaces the slices; entry i takes colour i of the palette. */
    public void data(List<DataEntry> entries) {
        data.clear();
        if (entries != null) {
            data.addAll(entries);
        }
    }

    public Legend legend() {
        return legend;
    }

    /** Slice colours as "#RRGGBB" strings, used in turn. */
    public void palette(String[] colors) {
        this.palette = colors == null ? new String[0] : colors.clone();
    }

    public ChartCredits credits() {
        return credits;
    }

    /** The slices, for AnyChartView. */
    public List<DataEntry> getEntries() {
        return data;
    }

    /** The palette, for AnyChartView. */
    public String[] getPaletteColors() {
        return palette.clone();
    }
}
