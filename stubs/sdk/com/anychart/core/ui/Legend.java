// Stand-in for AnyChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.anychart.core.ui;

/** The chart legend; the stand-in draws no legend, it only keeps the flag and its title. */
public class Legend {

    private final Title title = new Title();
    private boolean enabled = true;

    public Title title() {
        return title;
    }

    public void enabled(Boolean enabled) {
        this.enabled = enabled == null || enabled;
    }
}
