package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List screen that holds both a loaded-ad binding and a shimmer placeholder binding. headerLayout
 * and emptyLayout share a type, so their argument order must match.
 */
public final class AdListBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final NativeAdBinding adContent;

  public final NativeAdShimmerBinding shimmerAd;

  public final View divider;

  public final RelativeLayout headerLayout;

  public final RelativeLayout emptyLayout;

  public final ImageView image;

  public final RecyclerView recyclerView;

  public AdListBinding(LinearLayout root, NativeAdBinding adContent,
      NativeAdShimmerBinding shimmerAd, View divider,
      RelativeLayout headerLayout, RelativeLayout emptyLayout,
      ImageView image, RecyclerView recyclerView) {
    this.root = root;
    this.adContent = adContent;
    this.shimmerAd = shimmerAd;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.emptyLayout = emptyLayout;
    this.image = image;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
