// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** The x axis; LineChart draws its labels with the value formatter given here. */
public class XAxis {

    private ValueFormatter valueFormatter;

    public ValueFormatter getValueFormatter() {
        // Null until set here; MPAndroidChart builds a default formatter instead.
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
