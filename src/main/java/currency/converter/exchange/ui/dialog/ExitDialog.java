/*
 * Centered dialog with two buttons that builds its binding by hand and wires each button to an
 * ExitClickListener. createBinding must succeed before setupViews reads the binding.
 * onCreateDialog makes the dialog non-cancelable, so only the buttons close it.
 */
package currency.converter.exchange.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewLookup;

import currency.converter.exchange.R;
import currency.converter.exchange.ui.activity.HomeActivity;

import ui.binding.ExitDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialog extends BaseBindingDialog<ExitDialogBinding> {
   public static final int $stable = 0;
   public HomeActivity activity;

   @Override
   public final ExitDialogBinding createBinding() {
      View view = this.getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
      // id of the view being looked up, reported if it is missing
      int id = R.id.btn_no;
      TextView noButton = (TextView) ViewLookup.findChildViewById(R.id.btn_no, view);
      if (noButton != null) {
         id = R.id.btn_yes;
         TextView yesButton = (TextView) ViewLookup.findChildViewById(R.id.btn_yes, view);
         if (yesButton != null) {
            return new ExitDialogBinding((LinearLayout) view, noButton, yesButton);
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
   }

   /**
    * The value view gets action 0, which also finishes the activity, and the label view gets
    * action 1, which only closes the dialog.
    */
   @Override
   public final void setupViews() {
      ((ExitDialogBinding)this.getBinding()).value.setOnClickListener(new ExitClickListener(this, 0));
      ((ExitDialogBinding)this.getBinding()).label.setOnClickListener(new ExitClickListener(this, 1));
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // Back presses and outside taps are ignored; checkNotNull throws if the dialog has no
      // window, and gravity 17 is Gravity.CENTER.
      this.setCancelable(false);
      Window window = dialog.getWindow();
      Intrinsics.checkNotNull(window);
      window.setGravity(17);
      return dialog;
   }
}
