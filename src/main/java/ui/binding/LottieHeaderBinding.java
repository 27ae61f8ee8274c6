/*
 * Holds a ConstraintLayout header's icon, title and subtitle text, an arrow image and a Lottie
 * animation view. The constructor stores the caller's views unchecked, and getRoot returns the
 * ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.rey.material.widget.TextView;

public final class LottieHeaderBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public final ImageView arrow;

  public final LottieAnimationView animation;

  /**
   * title and subtitle share a type, so passing them swapped still compiles.
   */
  public LottieHeaderBinding(ConstraintLayout root, ImageView icon,
      TextView title, TextView subtitle, ImageView arrow,
      LottieAnimationView animation) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.arrow = arrow;
    this.animation = animation;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
