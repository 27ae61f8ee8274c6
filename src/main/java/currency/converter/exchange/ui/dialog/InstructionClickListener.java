/*
 * Handles the instruction dialog's buttons: action 0 and every other action dismiss with
 * dismissAllowingStateLoss, which does not throw when state was already saved.
 */
package currency.converter.exchange.ui.dialog;

import android.view.View;

public final class InstructionClickListener implements View.OnClickListener {
   public final int $action;
   public final InstructionDialog dialog;

   public InstructionClickListener(InstructionDialog dialog, int action) {
      this.$action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      InstructionDialog dialog = this.dialog;
      int action = this.$action;
      switch(action) {
      case 0:
         dialog.dismissAllowingStateLoss();
         return;
      default:
         dialog.dismissAllowingStateLoss();
         return;
      }
   }
}
