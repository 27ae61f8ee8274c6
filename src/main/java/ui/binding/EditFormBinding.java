package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Entry form built on TextInputEditText. Five labels are android.widget TextViews and counter is
 * com.rey.material's. The shared label type means swapped constructor arguments still compile.
 */
public final class EditFormBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView icon;

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final TextView hintLabel;

  public final TextInputEditText input;

  public final TextView suffixLabel;

  public final TextView errorLabel;

  public final FrameLayout container;

  public final ImageView clearButton;

  public final com.rey.material.widget.TextView counter;

  public EditFormBinding(LinearLayout root, ImageView icon,
      TextView titleLabel, TextView subtitleLabel, TextView hintLabel,
      TextInputEditText input, TextView suffixLabel,
      TextView errorLabel, FrameLayout container,
      ImageView clearButton, com.rey.material.widget.TextView counter) {
    this.root = root;
    this.icon = icon;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.hintLabel = hintLabel;
    this.input = input;
    this.suffixLabel = suffixLabel;
    this.errorLabel = errorLabel;
    this.container = container;
    this.clearButton = clearButton;
    this.counter = counter;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
