// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.components;

/** The chart's description label; the stand-in draws no description text, it only keeps the flag. */
public class Description {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
