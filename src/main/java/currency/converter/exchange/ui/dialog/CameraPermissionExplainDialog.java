/*
 * Shows a dialog fragment explaining the camera permission, built by hand from the
 * dialog_permission_camera layout. onCreateView looks up the close icon and the settings label and
 * wraps them, with the root, in a CameraPermissionExplainDialogBinding. onViewCreated then
 * attaches the settings and cancel listeners to those two views. The constructor argument is kept
 * in the callback field, and the no-argument constructor leaves it null.
 */
package currency.converter.exchange.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;

import currency.converter.exchange.R;

import ui.binding.CameraPermissionExplainDialogBinding;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import viewutils.ViewUtils;

public final class CameraPermissionExplainDialog extends DialogFragment {

    public CameraPermissionExplainDialogBinding binding;

    /**
     * Kept for the dialog's lifetime. It is null when the no-argument constructor was used.
     */
    public final Function0<Unit> callback;

    public CameraPermissionExplainDialog() {
        this(null);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.dialog_permission_camera, (ViewGroup) null, false);
        // Tracks which view to name in the error. It starts as btnClose and becomes btnSet only
        // when the close icon was found but the label was not.
        int missingId = R.id.btnClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnClose);
        if (imageView != null) {
            int setButtonId = R.id.btnSet;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnSet);
            if (textView != null) {
                // This cast requires the layout root to be a LinearLayout. The binding keeps the
                // root, the icon and the label.
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new CameraPermissionExplainDialogBinding(linearLayout, imageView, textView);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                return linearLayout;
            }
            missingId = setButtonId;
        }
        // Reached when either view is missing. The message includes the resource name of the first
        // view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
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
            // Makes the window background transparent so the layout's own background shape shows.
            // This step is skipped when there is no dialog or window.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only once onCreateView has stored the binding. If it is still
        // null, the Kotlin uninitialized-property exception is thrown.
        CameraPermissionExplainDialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            TextView textView = dialogBinding.label;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.btnSet");
            // The label, looked up as btnSet, gets the settings listener, and the icon, looked up
            // as btnClose, gets the cancel listener. Both are attached through
            // ViewUtils.setSafeClickListener.
            ViewUtils.setSafeClickListener(textView, new CameraPermissionExplainSettingsListener(this));
            CameraPermissionExplainDialogBinding dialogBinding2 = this.binding;
            if (dialogBinding2 != null) {
                ImageView imageView = dialogBinding2.icon;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnClose");
                ViewUtils.setSafeClickListener(imageView, new CameraPermissionExplainCancelListener(this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public CameraPermissionExplainDialog(Function0<Unit> function0) {
        this.callback = function0;
    }
}
