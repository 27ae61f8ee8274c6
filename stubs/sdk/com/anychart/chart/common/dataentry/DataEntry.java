// Stand-in for AnyChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.anychart.chart.common.dataentry;

/** One data point of a chart. */
public abstract class DataEntry {
}
