/*
 * Dismisses an ImageWarningDialog when clicked. The dialog attaches this listener with mode 0 to
 * its close button and mode 1 to its got-it button, and both modes call dismissAllowingStateLoss,
 * so the dialog's onDismiss handling follows either tap.
 */
package currency.converter.exchange.ui.dialog;

import android.view.View;

public final class ImageDialogDismissListener implements View.OnClickListener {

    public final int mode;
    public final ImageWarningDialog dialog;

    public ImageDialogDismissListener(ImageWarningDialog imageWarningDialog, int mode) {
        this.mode = mode;
        this.dialog = imageWarningDialog;
    }

    @Override
    public final void onClick(View view) {
        ImageWarningDialog imageWarningDialog = this.dialog;
        switch (this.mode) {
            case 0:
                imageWarningDialog.dismissAllowingStateLoss();
                return;
            default:
                imageWarningDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
