/*
 * Centered, non-cancelable dialog whose layout needs only a btnClose view, with setupViews
 * attaching a ViewClickHandler. createBinding fails fast with the resource name when btnClose is
 * missing.
 */
package currency.converter.exchange.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import views.ViewLookup;

import app.helpers.ViewClickHandler;

import currency.converter.exchange.R;

import ui.binding.NoInternetDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NoInternetDialog extends BaseBindingDialog<NoInternetDialogBinding> {
   public static final int $stable = 0;

   @Override
   public final NoInternetDialogBinding createBinding() {
      View view = this.getLayoutInflater().inflate(R.layout.dialog_no_internet, null, false);
      // The layout root must be a LinearLayout for the cast below to succeed.
      ImageView closeButton = (ImageView) ViewLookup.findChildViewById(R.id.btnClose, view);
      if (closeButton == null) {
         String resourceName = view.getResources().getResourceName(R.id.btnClose);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      return new NoInternetDialogBinding((LinearLayout) view, closeButton);
   }

   @Override
   public final void setupViews() {
      ((NoInternetDialogBinding)this.getBinding()).icon.setOnClickListener(new ViewClickHandler(this, 7));
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // Back presses and outside taps do not close it; gravity 17 is Gravity.CENTER, and
      // checkNotNull throws if the dialog has no window.
      this.setCancelable(false);
      Window window = dialog.getWindow();
      Intrinsics.checkNotNull(window);
      window.setGravity(17);
      return dialog;
   }
}
