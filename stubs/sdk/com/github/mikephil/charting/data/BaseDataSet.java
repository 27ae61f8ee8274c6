// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Styling shared by data sets: slice or line colours and how value labels are drawn. Text sizes are kept in
 * dp; the chart converts them to pixels when drawing. The getters are what the chart reads.
 */
public abstract class BaseDataSet {

    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private float valueTextSize = 12f;
    private int valueTextColor = Color.BLACK;
    private boolean drawValues = true;

    protected BaseDataSet(String label) {
        this.label = label;
        colors.add(Color.LTGRAY);
    }

    /** Colours used in turn, one per entry; an empty list keeps the current colours. */
    public void setColors(List<Integer> colors) {
        // A null or empty list is ignored here; MPAndroidChart's setColors simply stores the list
        // it is given.
        if (colors == null || colors.isEmpty()) {
            return;
        }
        this.colors.clear();
        this.colors.addAll(colors);
    }

    /** One colour for every entry (a line chart's line). */
    public void setColor(int color) {
        this.colors.clear();
        this.colors.add(color);
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** Colour of the entry at index, cycling through the colours. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        // Null until set here; MPAndroidChart hands back a default formatter instead.
        return valueFormatter;
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
