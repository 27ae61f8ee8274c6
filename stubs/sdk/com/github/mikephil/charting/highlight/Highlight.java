// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.highlight;

/** A highlighted value: the app passes a null array of these to PieChart.highlightValues, and LineChart hands one to its value-selected listener. */
public class Highlight {
}
