/*
 * Dismisses a CashCountLimitDialog when clicked. Both mode branches call dismissAllowingStateLoss,
 * so the mode value does not change the outcome.
 */
package currency.converter.exchange.ui.dialog;

import android.view.View;

public final class CashCountLimitDismissListener implements View.OnClickListener {

    public final int mode;
    public final CashCountLimitDialog dialog;

    public CashCountLimitDismissListener(CashCountLimitDialog cashCountLimitDialog, int mode) {
        this.mode = mode;
        this.dialog = cashCountLimitDialog;
    }

    @Override
    public final void onClick(View view) {
        CashCountLimitDialog cashCountLimitDialog = this.dialog;
        switch (this.mode) {
            case 0:
                // Unlike dismiss, dismissAllowingStateLoss does not throw when the fragment state
                // has already been saved.
                cashCountLimitDialog.dismissAllowingStateLoss();
                return;
            default:
                cashCountLimitDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
