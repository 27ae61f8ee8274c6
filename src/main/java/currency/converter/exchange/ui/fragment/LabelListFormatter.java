/*
 * Maps a chart axis value to a label by truncating it to a list index, e.g. 2.7 gives
 * labels.get(2). Negative or out-of-range values, or an empty list, give an empty string.
 */
package currency.converter.exchange.ui.fragment;

import java.util.List;

public final class LabelListFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public final List<String> labels;

    public LabelListFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public final String getFormattedValue(float value) {
        List<String> list = labels;
        if (list.isEmpty() || value < 0.0f || list.size() <= value) {
            return "";
        }
        return list.get((int) value);
    }
}
