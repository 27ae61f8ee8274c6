// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A line chart drawn plainly: the first data set as a polyline scaled to the view (x from the
 * smallest to the largest x, y from the smallest to the largest value), up to five x labels under
 * it through the x axis' value formatter, and, after a touch, the marker over the entry nearest to
 * the touch. No grid, y axis, legend, description, zoom or animation.
 */
public class LineChart extends View {

    private static final int MAX_LABELS = 5;

    private final XAxis xAxis = new XAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private LineData data;
    private MarkerView marker;
    private OnChartValueSelectedListener selectedListener;
    private Entry highlighted;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f * density);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(10f * density);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public LineData getData() {
        return data;
    }

    /** Replaces the data; a highlighted entry of the old data is dropped. */
    public void setData(LineData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectedListener = listener;
    }

    /** A touch selects the entry nearest to it along x and tells the listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LineDataSet set = dataSet();
        if (set == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            Entry nearest = null;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float distance = Math.abs(toPixelX(entry.getX(), set) - event.getX());
                if (distance < best) {
                    best = distance;
                    nearest = entry;
                }
            }
            if (nearest != highlighted) {
                highlighted = nearest;
                if (selectedListener != null) {
                    // The Highlight is built with no arguments, while MPAndroidChart fills it from
                    // the touched entry's x, y and data-set index.
                    selectedListener.onValueSelected(nearest, new Highlight());
                }
                invalidate();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the first data set is drawn; MPAndroidChart draws every data set in the LineData.
        LineDataSet set = dataSet();
        if (set == null) {
            return;
        }
        linePaint.setColor(set.getColor(0));
        // Entries get no circles and no value labels, both of which MPAndroidChart draws by
        // default.
        path.reset();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = toPixelX(entry.getX(), set);
            float y = toPixelY(entry.getY(), set);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        drawLabels(canvas, set);
        if (highlighted != null && marker != null) {
            drawMarker(canvas, set);
        }
    }

    private void drawLabels(Canvas canvas, LineDataSet set) {
        ValueFormatter formatter = xAxis.getValueFormatter();
        int count = set.getEntryCount();
        int shown = Math.min(count, MAX_LABELS);
        float baseline = getHeight() - getPaddingBottom() - labelPaint.descent();
        for (int k = 0; k < shown; k++) {
            // Labels sit at entry x values picked evenly by index, not at computed axis steps;
            // e.g. 12 entries give indices 0, 2, 5, 8 and 11.
            int index = shown == 1 ? 0 : k * (count - 1) / (shown - 1);
            float value = set.getEntryForIndex(index).getX();
            String text = formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
            canvas.drawText(text, toPixelX(value, set), baseline, labelPaint);
        }
    }

    private void drawMarker(Canvas canvas, LineDataSet set) {
        // The marker's text may have changed since it was last laid out.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // MPAndroidChart calls the marker's refreshContent with the selected entry before drawing;
        // here it is drawn as it stands, shifted only by its offset.
        marker.measure(unspecified, unspecified);
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
        MPPointF offset = marker.getOffset();
        canvas.save();
        canvas.translate(toPixelX(highlighted.getX(), set) + offset.x,
                toPixelY(highlighted.getY(), set) + offset.y);
        marker.draw(canvas);
        canvas.restore();
    }

    private LineDataSet dataSet() {
        if (data == null) {
            return null;
        }
        LineDataSet set = data.getDataSetByIndex(0);
        return set.getEntryCount() == 0 ? null : set;
    }

    private float toPixelX(float x, LineDataSet set) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            min = Math.min(min, set.getEntryForIndex(i).getX());
            max = Math.max(max, set.getEntryForIndex(i).getX());
        }
        float left = getPaddingLeft() + labelPaint.getTextSize() * 2f;
        float right = getWidth() - getPaddingRight() - labelPaint.getTextSize() * 2f;
        if (max == min) {
            return (left + right) / 2f;
        }
        return left + (x - min) / (max - min) * (right - left);
    }

    private float toPixelY(float y, LineDataSet set) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            min = Math.min(min, set.getEntryForIndex(i).getY());
            max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        float top = getPaddingTop() + linePaint.getStrokeWidth();
        // Room under the line for the x labels.
        float bottom = getHeight() - getPaddingBottom() - labelPaint.getTextSize() * 2f;
        if (max == min) {
            return (top + bottom) / 2f;
        }
        return bottom - (y - min) / (max - min) * (bottom - top);
    }
}
