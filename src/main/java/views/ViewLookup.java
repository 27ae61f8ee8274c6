/*
 * Both static methods forward to ViewBindings.findChildViewById with the arguments reordered to
 * its root-first form, so they return the same view, or null when the id is absent.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup by id (id first, then the root) for the hand-written bindings of the dialogs,
 * the converter and the language screen. Hands on to androidx.viewbinding.ViewBindings.findChildViewById.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
