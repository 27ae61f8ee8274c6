/*
 * Shows a non-cancellable, centred warning dialog built on BaseBindingDialog with the instruction
 * layout. setupViews, which the base onCreateDialog runs, puts the message in the description and
 * shows an image from a file path when one is given. Both buttons dismiss the dialog through
 * ImageDialogDismissListener, and onDismiss then runs the optional callback however the dialog was
 * closed.
 */
package currency.converter.exchange.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import ui.binding.InstructionDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ImageWarningDialog extends BaseBindingDialog<InstructionDialogBinding> {

    /**
     * May be null. In that case the example image stays hidden and the close button is hidden as
     * well, leaving only the got-it button.
     */
    public final String imagePath;
    public final String message;
    public final Function0<Unit> onDismissCallback;

    public ImageWarningDialog(String imagePath, String message, Function0<Unit> onDismissCallback) {
        this.imagePath = imagePath;
        this.message = message;
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public final InstructionDialogBinding createBinding() {
        return InstructionDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
        ((InstructionDialogBinding) getBinding()).exampleImage.setVisibility(8);
        String path = this.imagePath;
        if (path != null) {
            ((InstructionDialogBinding) getBinding()).exampleImage.setVisibility(0);
            RequestManager requestManager = Glide.with(this);
            File file = new File(path);
            // Glide loads the file into the image view tied to this fragment's lifecycle.
            requestManager.load(file).into(((InstructionDialogBinding) getBinding()).exampleImage);
        } else {
            ((InstructionDialogBinding) getBinding()).closeButton.setVisibility(8);
        }
        ((InstructionDialogBinding) getBinding()).description.setText(this.message);
        ((InstructionDialogBinding) getBinding()).description.setTextColor(Color.parseColor("#F33835"));
        ((InstructionDialogBinding) getBinding()).closeButton.setOnClickListener(new ImageDialogDismissListener(this, 0));
        ((InstructionDialogBinding) getBinding()).gotItButton.setOnClickListener(new ImageDialogDismissListener(this, 1));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must come after super.onCreateDialog, which sets cancelable to true. This call overrides
        // that, so back presses and outside taps do not close the dialog.
        setCancelable(false);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // 17 is Gravity.CENTER.
        window.setGravity(17);
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        Function0<Unit> function0 = this.onDismissCallback;
        // The callback is optional. When set, it runs on each dismissal after the base handling.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
