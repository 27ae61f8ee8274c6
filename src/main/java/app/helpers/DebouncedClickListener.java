/*
 * A click listener base that forwards a click to onDebouncedClick only when enough uptime has
 * passed since the previous click.
 */
package app.helpers;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * Holds the uptime of the last click, whether or not that click was passed on.
     */
    public long lastClickTime;

    public abstract void onDebouncedClick();

    // Ignores clicks that come within 500 ms of the previous one.
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        long uptimeMillis = SystemClock.uptimeMillis();
        long elapsed = uptimeMillis - lastClickTime;
        // This is updated even for dropped clicks, so taps every 300 ms keep being dropped after
        // the first one, and a gap of exactly 500 ms is dropped too.
        lastClickTime = uptimeMillis;
        if (elapsed > 500) {
            onDebouncedClick();
        }
    }

}
