/*
 * Holds the cash-count limit sheet's views: the close and got-it buttons, the message text and the
 * example image. getRoot exposes the LinearLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;

/**
 * Views of the cash-count limit sheet (layout dialog_cash_count_limit). CashCountLimitDialog looks
 * the views up itself. The message view is the one the countdown writes: description and
 * textMessage are the same view.
 */
public final class CashCountLimitBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView closeButton;

  public final TextView gotItButton;

  public final android.widget.TextView description;

  public final android.widget.TextView textMessage;

  public final ImageView exampleImage;

  /**
   * There is no textMessage parameter. Five views fill six fields, and because the references are
   * final, text set through either message field always lands on one view.
   */
  public CashCountLimitBinding(LinearLayout root, ImageView closeButton, TextView gotItButton,
      android.widget.TextView description, ImageView exampleImage) {
    this.root = root;
    this.closeButton = closeButton;
    this.gotItButton = gotItButton;
    this.description = description;
    // Aliases the description argument, so description == textMessage holds for every instance.
    this.textMessage = description;
    this.exampleImage = exampleImage;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
