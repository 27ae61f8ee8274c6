/*
 * A chart marker that inflates the marker_view layout and keeps its tvContent text view in
 * contentText for callers to fill. Its offset puts the marker's bottom centre on the selected
 * point.
 */
package app.helpers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;

import currency.converter.exchange.R;

import kotlin.jvm.internal.Intrinsics;

public final class BubbleMarkerView extends MarkerView {

    public final TextView contentText;

    public BubbleMarkerView(Context context) {
        super(context, R.layout.marker_view);
        View viewById = findViewById(R.id.tvContent);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.tvContent)");
        // The check above throws if the layout has no tvContent view, so a field of this type is
        // never null after construction.
        contentText = (TextView) viewById;
    }

    // Centers the marker horizontally above the selected point.
    @Override
    public MPPointF getOffset() {
        // getWidth() / 2 is integer division done before the cast, so an odd width of 101 gives an
        // offset of 50, not 50.5.
        float width = (float) (getWidth() / 2);
        float height = (float) getHeight();
        return new MPPointF(-width, -height);
    }
}
