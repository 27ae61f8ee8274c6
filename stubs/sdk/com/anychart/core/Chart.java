// Stand-in for AnyChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.anychart.core;

/** Base of the charts an AnyChartView shows. */
public abstract class Chart {
}
