// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.utils.MPPointF;

/**
 * A marker shown over a selected chart value, built from a layout; app/helpers/BubbleMarkerView
 * extends it. The layout is inflated and laid out at its wrapped size, so getWidth and getHeight
 * give the marker's size.
 */
public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Where the marker is drawn relative to the value's point; none by default. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }
}
