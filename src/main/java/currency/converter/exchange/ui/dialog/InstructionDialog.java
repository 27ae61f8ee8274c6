/*
 * Centered, non-cancelable dialog that shows an instruction image and text. The binding comes from
 * the generated inflate call. setupViews loads the image through Glide, makes the description and
 * title views visible, sets the description text and gives both buttons an
 * InstructionClickListener, and each of those listeners dismisses the dialog.
 */
package currency.converter.exchange.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.bumptech.glide.Glide;

import currency.converter.exchange.R;

import ui.binding.InstructionDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InstructionDialog extends BaseBindingDialog<InstructionDialogBinding> {
   public static final int $stable = 0;

   @Override
   public final InstructionDialogBinding createBinding() {
      return InstructionDialogBinding.inflate(this.getLayoutInflater());
   }

   /**
    * Visibility 0 is View.VISIBLE, so these views show regardless of how the layout declares them.
    */
   @Override
   public final void setupViews() {
      Glide.with(this).load(R.drawable.instruction).into(((InstructionDialogBinding)this.getBinding()).exampleImage);
      ((InstructionDialogBinding)this.getBinding()).purposeDescription.setVisibility(0);
      ((InstructionDialogBinding)this.getBinding()).purposeDescription1.setVisibility(0);
      ((InstructionDialogBinding)this.getBinding()).purposeDescription2.setVisibility(0);
      InstructionDialogBinding binding = (InstructionDialogBinding)this.getBinding();
      String text = this.getString(R.string.title_instruction);
      binding.description.setText(text);
      ((InstructionDialogBinding)this.getBinding()).title.setVisibility(0);
      ((InstructionDialogBinding)this.getBinding()).subtitle.setVisibility(0);
      ((InstructionDialogBinding)this.getBinding()).closeButton.setOnClickListener(new InstructionClickListener(this, 0));
      ((InstructionDialogBinding)this.getBinding()).gotItButton.setOnClickListener(new InstructionClickListener(this, 1));
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // With cancel disabled, only the two buttons close the dialog; gravity 17 is Gravity.CENTER,
      // and checkNotNull throws if no window exists.
      this.setCancelable(false);
      Window window = dialog.getWindow();
      Intrinsics.checkNotNull(window);
      window.setGravity(17);
      return dialog;
   }
}
