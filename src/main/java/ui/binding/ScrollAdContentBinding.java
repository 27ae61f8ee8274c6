package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rey.material.widget.TextView;

/**
 * ScrollAdBinding's fields without scrollView, with footer typed as a TextView. Nine
 * android.widget.TextView parameters share one type, so their argument order must match the
 * fields.
 */
public final class ScrollAdContentBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final NativeAdBinding adContent;

  public final RelativeLayout contentLayout;

  public final ImageView image;

  public final TextView primaryText;

  public final android.widget.TextView titleText;

  public final android.widget.TextView bodyText;

  public final android.widget.TextView footerText;

  public final android.widget.TextView actionText;

  public final android.widget.TextView detailText;

  public final android.widget.TextView captionText;

  public final android.widget.TextView noteText;

  public final android.widget.TextView extraText;

  public final android.widget.TextView footer;

  public ScrollAdContentBinding(LinearLayout root, NativeAdBinding adContent,
      RelativeLayout contentLayout, ImageView image,
      TextView primaryText, android.widget.TextView titleText,
      android.widget.TextView bodyText, android.widget.TextView footerText,
      android.widget.TextView actionText, android.widget.TextView detailText,
      android.widget.TextView captionText, android.widget.TextView noteText,
      android.widget.TextView extraText, android.widget.TextView footer) {
    this.root = root;
    this.adContent = adContent;
    this.contentLayout = contentLayout;
    this.image = image;
    this.primaryText = primaryText;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.actionText = actionText;
    this.detailText = detailText;
    this.captionText = captionText;
    this.noteText = noteText;
    this.extraText = extraText;
    this.footer = footer;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
