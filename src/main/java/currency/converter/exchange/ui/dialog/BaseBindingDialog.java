/*
 * Serves as the base class for dialog fragments whose content comes from a subclass binding
 * wrapped in an AlertDialog. onCreateDialog creates and stores the binding, runs setupViews, marks
 * the fragment cancelable, and then builds the AlertDialog around the binding root. So setupViews
 * runs before the dialog exists, and onViewCreated does not call it here. onStart makes the window
 * background transparent.
 */
package currency.converter.exchange.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingDialog<VBinding extends ViewBinding> extends DialogFragment {

    public VBinding binding;

    public abstract VBinding createBinding();

    /**
     * Throws the Kotlin uninitialized-property exception if read before onCreateDialog has stored
     * the binding.
     */
    public final VBinding getBinding() {
        VBinding current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void setupViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        VBinding created = createBinding();
        Intrinsics.checkNotNullParameter(created, "<set-?>");
        this.binding = created;
        // setupViews runs here, after the binding is stored but before the AlertDialog is built,
        // so it should only work on the binding's views.
        setupViews();
        // Subclasses that override onCreateDialog and call super first can change this afterwards,
        // as ImageWarningDialog does.
        setCancelable(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = getBinding().getRoot();
        builder.setView(view);
        return builder.create();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = (Window) null;
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }
}
