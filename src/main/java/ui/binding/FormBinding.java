package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;

import currency.converter.exchange.utils.InputView;

/**
 * Form with three InputView fields and a flag. It mixes two TextView types: code and name are
 * com.rey.material, hint is android.widget.
 */
public final class FormBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final LinearLayout container;

  public final ImageView flag;

  public final InputView amountInput;

  public final InputView targetInput;

  public final InputView rateInput;

  public final TextView code;

  public final TextView name;

  public final ImageView icon;

  /**
   * Fully qualified because the com.rey.material import takes the short TextView name.
   */
  public final android.widget.TextView hint;

  public FormBinding(LinearLayout root, LinearLayout container,
      ImageView flag, InputView amountInput, InputView targetInput,
      InputView rateInput, TextView code, TextView name,
      ImageView icon, android.widget.TextView hint) {
    this.root = root;
    this.container = container;
    this.flag = flag;
    this.amountInput = amountInput;
    this.targetInput = targetInput;
    this.rateInput = rateInput;
    this.code = code;
    this.name = name;
    this.icon = icon;
    this.hint = hint;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
