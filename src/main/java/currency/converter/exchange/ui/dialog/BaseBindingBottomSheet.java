/*
 * Serves as the base class for dialog fragments backed by a view binding, which a subclass
 * supplies through createBinding. The binding is created and stored in onCreateView, its root
 * becomes the fragment view, and setupViews runs afterwards from onViewCreated, so subclasses can
 * call getBinding there. onStart makes the dialog window background transparent and sizes the
 * window to full width and content height.
 */
package currency.converter.exchange.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingBottomSheet<VBinding extends ViewBinding> extends DialogFragment {

    public VBinding binding;

    public abstract VBinding createBinding();

    /**
     * Throws the Kotlin uninitialized-property exception when called before onCreateView has
     * stored a binding.
     */
    public final VBinding getBinding() {
        VBinding vbinding = this.binding;
        if (vbinding != null) {
            return vbinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void setupViews() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        VBinding created = createBinding();
        Intrinsics.checkNotNullParameter(created, "<set-?>");
        this.binding = created;
        // Every sheet built on this class starts cancelable. A subclass that needs otherwise must
        // call setCancelable after this point.
        setCancelable(true);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog is null when the fragment has no dialog, and then both window steps are
        // skipped.
        Window window = (Window) null;
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = (Window) null;
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            window2 = dialog2.getWindow();
        }
        if (window2 != null) {
            // -1 and -2 are MATCH_PARENT for width and WRAP_CONTENT for height.
            window2.setLayout(-1, -2);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }
}
