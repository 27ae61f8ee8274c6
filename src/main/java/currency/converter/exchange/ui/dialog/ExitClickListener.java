/*
 * Handles the exit dialog's buttons: action 0 closes the dialog and finishes its HomeActivity, and
 * any other action only closes the dialog.
 */
package currency.converter.exchange.ui.dialog;

import android.view.View;

import currency.converter.exchange.ui.activity.HomeActivity;

public final class ExitClickListener implements View.OnClickListener {
   public final int $action;
   public final ExitDialog dialog;

   public ExitClickListener(ExitDialog dialog, int action) {
      this.$action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      ExitDialog dialog = this.dialog;
      int action = this.$action;
      // 0: confirm exit and close the activity, otherwise: just close the dialog
      switch(action) {
      case 0:
         dialog.dismiss();
         // activity is null unless the caller assigned it, in which case only the dialog closes.
         HomeActivity activity = dialog.activity;
         if (activity != null) {
            activity.finish();
         }
         return;
      default:
         dialog.dismiss();
         return;
      }
   }
}
