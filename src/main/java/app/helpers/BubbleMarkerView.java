package app.helpers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import chart.ChartMarker;
import chartutil.ChartPoint;

import currency.converter.exchange.R;

import runtime.Assertions;

public final class BubbleMarkerView extends ChartMarker {

    public final TextView contentText;

    public BubbleMarkerView(Context context) {
        super(context);
        // The marker layout must contain tvContent, otherwise the not-null check throws.
        View viewById = findViewById(R.id.tvContent);
        Assertions.checkNotNullExpressionValue(viewById, "findViewById(R.id.tvContent)");
        contentText = (TextView) viewById;
    }

    // Centers the marker horizontally above the selected point.
    @Override
    public ChartPoint getOffset() {
        // Integer division happens before the cast: a width of 101 gives 50, not 50.5.
        float width = (float) (getWidth() / 2);
        float height = (float) getHeight();
        return new ChartPoint(-width, -height);
    }
}
