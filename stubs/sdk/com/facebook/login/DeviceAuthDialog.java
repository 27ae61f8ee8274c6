// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.login;

import android.view.View;

/**
 * {@link #h} (RunnableTask case 14) and {@link #f} (ViewClickHandler case 2, with the clicked view)
 * are R8-renamed SDK lambda bodies; plain bodies.
 */
public class DeviceAuthDialog {

    public static void h(DeviceAuthDialog dialog) {
    }

    public static void f(DeviceAuthDialog dialog, View clickedView) {
    }
}
