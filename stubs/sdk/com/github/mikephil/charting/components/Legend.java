// Stand-in for MPAndroidChart (a chart library not served here): a plain renderer holding only the members this app's files call.
package com.github.mikephil.charting.components;

/** The chart legend; the stand-in draws no legend, it only keeps the form. */
public class Legend {

    /** Shape drawn next to a legend entry. */
    public enum LegendForm {
        NONE
    }

    /**
     * Null by default here; MPAndroidChart defaults to SQUARE.
     */
    private LegendForm form;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
