package ie;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding's child-view lookup, under the name the app's compiled bindings call it by (R8 moved it here).
 * Hands on to androidx.viewbinding.ViewBindings.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
