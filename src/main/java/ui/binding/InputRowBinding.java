package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;

import currency.converter.exchange.utils.InputView;

/**
 * fromInput, toInput and amountInput are all InputView, so only constructor argument order decides
 * which is which. swapButton is a com.rey.material LinearLayout, while row is android.widget's.
 */
public final class InputRowBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView icon;

  public final InputView fromInput;

  public final InputView toInput;

  public final TextView label;

  public final android.widget.TextView valueText;

  public final InputView amountInput;

  public final com.rey.material.widget.LinearLayout swapButton;

  public final LinearLayout row;

  public final android.widget.TextView secondaryText;

  public final android.widget.TextView tertiaryText;

  public InputRowBinding(LinearLayout root, ImageView icon,
      InputView fromInput, InputView toInput, TextView label,
      android.widget.TextView valueText, InputView amountInput,
      com.rey.material.widget.LinearLayout swapButton, LinearLayout row,
      android.widget.TextView secondaryText, android.widget.TextView tertiaryText) {
    this.root = root;
    this.icon = icon;
    this.fromInput = fromInput;
    this.toInput = toInput;
    this.label = label;
    this.valueText = valueText;
    this.amountInput = amountInput;
    this.swapButton = swapButton;
    this.row = row;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
