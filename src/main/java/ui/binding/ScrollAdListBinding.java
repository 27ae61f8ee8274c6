/*
 * Holds a LinearLayout screen with a native-ad slot, a content group, an image, a primary text
 * view, a nested scroll area, seven plain text views and a footer row. All of them are passed in
 * through the constructor and kept in final fields.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.rey.material.widget.TextView;

public final class ScrollAdListBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final NativeAdBinding adContent;

  public final RelativeLayout contentLayout;

  public final ImageView image;

  public final TextView primaryText;

  /**
   * The NestedScrollView sits among the positional parameters between primaryText and titleText;
   * its type differs from its neighbours, so misplacing it fails to compile.
   */
  public final NestedScrollView scrollView;

  public final android.widget.TextView titleText;

  public final android.widget.TextView bodyText;

  public final android.widget.TextView footerText;

  public final android.widget.TextView actionText;

  public final android.widget.TextView detailText;

  public final android.widget.TextView captionText;

  public final android.widget.TextView noteText;

  public final LinearLayout footer;

  /**
   * Compared with ScrollAdBinding, this takes one fewer android.widget.TextView before footer, so
   * a call site written for one does not compile against the other.
   */
  public ScrollAdListBinding(LinearLayout root, NativeAdBinding adContent,
      RelativeLayout contentLayout, ImageView image,
      TextView primaryText, NestedScrollView scrollView,
      android.widget.TextView titleText, android.widget.TextView bodyText,
      android.widget.TextView footerText, android.widget.TextView actionText,
      android.widget.TextView detailText, android.widget.TextView captionText,
      android.widget.TextView noteText, LinearLayout footer) {
    this.root = root;
    this.adContent = adContent;
    this.contentLayout = contentLayout;
    this.image = image;
    this.primaryText = primaryText;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.actionText = actionText;
    this.detailText = detailText;
    this.captionText = captionText;
    this.noteText = noteText;
    this.footer = footer;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
