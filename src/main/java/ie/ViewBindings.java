package ie;

import android.view.View;

/**
 * ViewBinding's child-view lookup, under the name the app's compiled bindings call it by (R8 moved it here).
 * Hands on to androidx.viewbinding.ViewBindings.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    public static View findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

}
