/*
 * Holds the exit dialog's root and its two answer buttons.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of dialog_exit, the exit question with its two buttons; getRoot() returns the enclosing
 * LinearLayout.
 */
public final class ExitDialogBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  /** The No button (btn_no). */
  public final TextView label;

  /** The Yes button (btn_yes). */
  public final TextView value;

  /**
   * label and value are both TextViews, so only argument order keeps No and Yes from being
   * swapped.
   */
  public ExitDialogBinding(LinearLayout root, TextView label,
      TextView value) {
    this.root = root;
    this.label = label;
    this.value = value;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
