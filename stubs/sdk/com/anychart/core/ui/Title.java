// Stand-in for AnyChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.anychart.core.ui;

/** A title element; the stand-in draws no title, it only keeps the flag. */
public class Title {

    private boolean enabled = true;

    public void enabled(Boolean enabled) {
        this.enabled = enabled == null || enabled;
    }
}
