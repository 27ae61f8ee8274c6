// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A pie (donut) chart drawn plainly: one arc per entry in the data set's colours, clockwise from
 * the rotation angle, a white hole of holeRadius percent with the centre text in it, and value
 * labels when the data set draws values. No touch handling, legend or description is drawn.
 */
public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private Highlight[] highlighted;
    private boolean usePercentValues;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private float holeRadius = 50f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    /**
     * Entry label colour and size are stored but no entry label is drawn; MPAndroidChart writes
     * each entry's label on its slice by default.
     */
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    /** Drawn fraction of every slice, 0..1; animateY runs it up from 0. */
    private float phaseY = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        holePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setColor(Color.BLACK);
    }

    /** Whether value labels show each slice's share of the total (in percent) instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /** Angle in degrees where the first slice starts (0 = three o'clock, clockwise). */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Keeps the highlighted values (null clears them); the plain renderer draws no highlight. */
    public void highlightValues(Highlight[] highlights) {
        this.highlighted = highlights;
        invalidate();
    }

    /** Grows the slices from nothing to full over the duration, following the easing curve. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(animation -> {
            phaseY = (Float) animation.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        float holeRadiusPx = radius * Math.max(0f, Math.min(holeRadius, 100f)) / 100f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        PieDataSet set = data == null || data.getDataSets().isEmpty() ? null : data.getDataSets().get(0);
        if (set != null) {
            float total = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                total += Math.abs(set.getEntryForIndex(i).getValue());
            }
            if (total > 0f) {
                drawSlices(canvas, set, total, cx, cy, radius, holeRadiusPx);
            }
        }
        // Only the plain hole is drawn; MPAndroidChart by default also draws a translucent circle
        // out to 55 percent of the radius around it.
        if (holeRadiusPx > 0f) {
            canvas.drawCircle(cx, cy, holeRadiusPx, holePaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            drawCenterText(canvas, cx, cy, holeRadiusPx > 0f ? holeRadiusPx : radius);
        }
    }

    private void drawSlices(Canvas canvas, PieDataSet set, float total, float cx, float cy,
            float radius, float holeRadiusPx) {
        float density = getResources().getDisplayMetrics().density;
        float textSize = set.getValueTextSize() * density;
        boolean drawValues = set.isDrawValuesEnabled() && textSize > 0f
                && Color.alpha(set.getValueTextColor()) != 0;
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(textSize);
        ValueFormatter formatter = set.getValueFormatter();
        float labelRadius = (radius + holeRadiusPx) / 2f;

        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getValue();
            float sweep = Math.abs(value) / total * 360f * phaseY;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            if (drawValues && sweep > 0f) {
                float shown = usePercentValues ? Math.abs(value) / total * 100f : value;
                // Only getFormattedValue is called; MPAndroidChart's pie renderer asks the
                // formatter's getPieLabel, so an override of that method has no effect here.
                String text = formatter != null ? formatter.getFormattedValue(shown) : String.valueOf(shown);
                double middle = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) Math.cos(middle) * labelRadius;
                float y = cy + (float) Math.sin(middle) * labelRadius - (valuePaint.ascent() + valuePaint.descent()) / 2f;
                canvas.drawText(text, x, y, valuePaint);
            }
            angle += sweep;
        }
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float innerRadius) {
        int boxWidth = (int) (innerRadius * 2f * 0.8f);
        if (boxWidth <= 0) {
            return;
        }
        centerTextPaint.setTextSize(14f * getResources().getDisplayMetrics().density);
        StaticLayout layout = StaticLayout.Builder
                .obtain(centerText, 0, centerText.length(), centerTextPaint, boxWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        canvas.save();
        canvas.translate(cx - boxWidth / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
