// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.login.widget;

import android.view.View;

/**
 * {@link #b} (RunnableTask case 15) and {@link #c} (ViewClickHandler case 3, with the clicked view)
 * are R8-renamed SDK lambda bodies; plain bodies.
 */
public class ToolTipPopup {

    public static void b(ToolTipPopup popup) {
    }

    public static void c(ToolTipPopup popup, View clickedView) {
    }
}
