// Stand-in for AnyChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.anychart.chart.common.dataentry;

/** A data point with an x label and a value (a pie slice). */
public class ValueDataEntry extends DataEntry {

    /**
     * Kept but never drawn; AnyChart names the slice with it.
     */
    private final String x;
    private final Number value;

    public ValueDataEntry(String x, Number value) {
        this.x = x;
        this.value = value;
    }

    /** Read by AnyChartView to size the slice. */
    public Number getValue() {
        return value;
    }
}
