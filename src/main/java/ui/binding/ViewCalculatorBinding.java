/*
 * Gives the converter's keypad named access to its twenty buttons, each in its own final field
 * inside one ConstraintLayout. Keys are separate fields rather than a list, so a handler per key
 * is attached field by field, and getRoot returns the layout for the including screen.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of view_calculator, the converter's keypad (included in fragment_convert).
 */
public final class ViewCalculatorBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  /**
   * Capitalised unlike every other field, so Java code must write it as Clean.
   */
  public final Button Clean;

  public final Button add;

  public final Button delete;

  public final Button div;

  public final Button dot;

  public final Button eight;

  public final Button equal;

  public final Button five;

  public final Button four;

  public final Button mul;

  public final Button nine;

  public final Button ok;

  public final Button one;

  public final Button percentage;

  public final Button seven;

  public final Button six;

  public final Button sub;

  public final Button three;

  public final Button two;

  public final Button zero;

  /**
   * All twenty Buttons share one type and bind by position, so a swapped argument compiles and
   * sends one key's presses to another's handler.
   */
  public ViewCalculatorBinding(ConstraintLayout root, Button Clean, Button add, Button delete, Button div, Button dot, Button eight, Button equal, Button five, Button four, Button mul, Button nine, Button ok, Button one, Button percentage, Button seven, Button six, Button sub, Button three, Button two, Button zero) {
    this.root = root;
    this.Clean = Clean;
    this.add = add;
    this.delete = delete;
    this.div = div;
    this.dot = dot;
    this.eight = eight;
    this.equal = equal;
    this.five = five;
    this.four = four;
    this.mul = mul;
    this.nine = nine;
    this.ok = ok;
    this.one = one;
    this.percentage = percentage;
    this.seven = seven;
    this.six = six;
    this.sub = sub;
    this.three = three;
    this.two = two;
    this.zero = zero;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
