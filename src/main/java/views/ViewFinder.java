package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup by id (id first, then the root) for the hand-written binding of the language
 * screen. Hands on to androidx.viewbinding.ViewBindings.findChildViewById.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
