/*
 * Holds the rating dialog's button and its five star images, all set once by the constructor and
 * never changed. The stars are separate fields rather than an array, so code that treats them as a
 * row, for example by index, has to map each index to a field itself.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Binding of dialog_rate: the rate button and the five stars, star1 being the leftmost.
 */
public final class RateDialogBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final com.rey.material.widget.TextView rateButton;

  public final ImageView star1;

  public final ImageView star2;

  public final ImageView star3;

  public final ImageView star4;

  public final ImageView star5;

  public RateDialogBinding(LinearLayout root, com.rey.material.widget.TextView rateButton,
      ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
    this.root = root;
    this.rateButton = rateButton;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
