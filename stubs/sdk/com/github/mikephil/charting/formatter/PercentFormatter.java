// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** Shows a value as a percentage with one decimal, e.g. 12.5 as "12.5 %". */
public class PercentFormatter extends ValueFormatter {

    public PercentFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        // Lacks the thousands grouping MPAndroidChart's version uses.
        return String.format(Locale.getDefault(), "%.1f %%", value);
    }
}
