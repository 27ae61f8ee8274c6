// Stand-in for AnyChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.anychart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.dataentry.ValueDataEntry;
import com.anychart.charts.Pie;
import com.anychart.core.Chart;

import java.util.List;

/**
 * Shows a chart. A Pie is drawn plainly: one slice per value entry, clockwise from twelve o'clock,
 * coloured from the pie's palette in turn (grey where the palette is empty or a colour does not parse).
 */
public class AnyChartView extends FrameLayout {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private Chart chart;

    public AnyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setChart(Chart chart) {
        this.chart = chart;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only a Pie is drawn and any other chart leaves the view blank; AnyChart renders its
        // charts in a WebView.
        if (!(chart instanceof Pie)) {
            return;
        }
        // Legend, title and credits settings are never read here, though AnyChart shows a legend
        // and credits by default.
        Pie pie = (Pie) chart;
        List<DataEntry> entries = pie.getEntries();
        String[] palette = pie.getPaletteColors();
        float total = 0f;
        for (DataEntry entry : entries) {
            total += Math.abs(valueOf(entry));
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (total <= 0f || radius <= 0f) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(valueOf(entries.get(i))) / total * 360f;
            slicePaint.setColor(colorAt(palette, i));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            angle += sweep;
        }
    }

    private static float valueOf(DataEntry entry) {
        if (entry instanceof ValueDataEntry) {
            Number value = ((ValueDataEntry) entry).getValue();
            return value == null ? 0f : value.floatValue();
        }
        return 0f;
    }

    private static int colorAt(String[] palette, int index) {
        if (palette.length == 0) {
            return Color.GRAY;
        }
        try {
            return Color.parseColor(palette[index % palette.length]);
        } catch (IllegalArgumentException e) {
            return Color.GRAY;
        }
    }
}
