// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.internal;

import android.view.View;

/** {@link #a} is an R8-renamed SDK lambda body (ViewClickHandler case 1, with the clicked view); plain body. */
public class WebDialog {

    public static void a(WebDialog dialog, View clickedView) {
    }
}
