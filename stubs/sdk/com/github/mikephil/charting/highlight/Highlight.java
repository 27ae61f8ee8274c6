// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.highlight;

/** A highlighted value; the app only passes a null array of these to PieChart.highlightValues. */
public class Highlight {
}
