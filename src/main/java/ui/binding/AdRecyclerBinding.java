/*
 * Groups the views of a screen with a RelativeLayout root: two full native-ad slots, header, empty
 * and footer groups, two frames, three images, a title and a list. The constructor only stores
 * what the caller passes, with no lookup or null check, so correctness rests on the caller's
 * argument order.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AdRecyclerBinding implements androidx.viewbinding.ViewBinding {
  public final RelativeLayout root;

  public final NativeAdFullBinding nativeAdTop;

  public final NativeAdFullBinding nativeAdBottom;

  public final RelativeLayout headerLayout;

  public final RelativeLayout emptyLayout;

  public final View divider;

  public final ImageView icon;

  public final ImageView image;

  public final ImageView badge;

  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final RelativeLayout footerLayout;

  public final View bottomDivider;

  /**
   * Several parameters share a type: four RelativeLayouts counting root, three ImageViews, two
   * NativeAdFullBindings, two FrameLayouts and two Views. Swapping two of the same type still
   * compiles and binds the wrong view.
   */
  public AdRecyclerBinding(RelativeLayout root,
      NativeAdFullBinding nativeAdTop, NativeAdFullBinding nativeAdBottom,
      RelativeLayout headerLayout, RelativeLayout emptyLayout,
      View divider, ImageView icon, ImageView image,
      ImageView badge, FrameLayout frameOne, FrameLayout frameTwo,
      RecyclerView recyclerView, TextView titleText,
      RelativeLayout footerLayout, View bottomDivider) {
    this.root = root;
    this.nativeAdTop = nativeAdTop;
    this.nativeAdBottom = nativeAdBottom;
    this.headerLayout = headerLayout;
    this.emptyLayout = emptyLayout;
    this.divider = divider;
    this.icon = icon;
    this.image = image;
    this.badge = badge;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.bottomDivider = bottomDivider;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
