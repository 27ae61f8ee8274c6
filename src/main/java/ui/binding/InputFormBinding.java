package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;

import currency.converter.exchange.utils.InputView;

/**
 * Has the same three InputView fields as FormBinding, but title and subtitle replace flag, code
 * and name. container is the com.rey.material LinearLayout type.
 */
public final class InputFormBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public final com.rey.material.widget.LinearLayout container;

  public final InputView amountInput;

  public final InputView targetInput;

  public final InputView rateInput;

  public final android.widget.TextView hint;

  public InputFormBinding(LinearLayout root, ImageView icon,
      TextView title, TextView subtitle,
      com.rey.material.widget.LinearLayout container, InputView amountInput,
      InputView targetInput, InputView rateInput,
      android.widget.TextView hint) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.container = container;
    this.amountInput = amountInput;
    this.targetInput = targetInput;
    this.rateInput = rateInput;
    this.hint = hint;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
