package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

import currency.converter.exchange.R;

/**
 * Same shape as NativeAdBinding, but bind requires ad_app_icon and requires neither ad_media nor
 * ad_unit_content.
 */
public final class NativeAdShimmerBinding implements a3.a_2 {
  public final FrameLayout rootLayout;

  public final FrameLayout contentLayout;

  public final ShimmerFrameLayout shimmerView;

  public NativeAdShimmerBinding(FrameLayout rootLayout,
      FrameLayout contentLayout, ShimmerFrameLayout shimmerView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.shimmerView = shimmerView;
  }

  @Override
  public final View b() {
    return rootLayout;
  }

  /**
   * Checks six child ids in order. The first missing one throws a NullPointerException carrying
   * its resource name.
   */
  public static NativeAdShimmerBinding bind(View view) {
    int id;
    missingId: {
      id = R.ViewIds.ad_app_icon;
      ImageView adAppIcon = ie.b_2.k(R.ViewIds.ad_app_icon, view);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ad_body;
      TextView adBody = ie.b_2.k(R.ViewIds.ad_body, view);
      if (adBody == null) {
        break missingId;
      }

      id = R.ViewIds.ad_call_to_action;
      TextView adCallToAction = ie.b_2.k(R.ViewIds.ad_call_to_action, view);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.ViewIds.ad_headline;
      TextView adHeadline = ie.b_2.k(R.ViewIds.ad_headline, view);
      if (adHeadline == null) {
        break missingId;
      }

      // The cast runs before the last two lookups, so a non-FrameLayout root throws
      // ClassCastException first.
      FrameLayout rootLayout = (FrameLayout) view;

      id = R.ViewIds.native_ad_view;
      NativeAdView nativeAdView = ie.b_2.k(R.ViewIds.native_ad_view, view);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.ViewIds.shimmer_view_container;
      ShimmerFrameLayout shimmerView = ie.b_2.k(R.ViewIds.shimmer_view_container, view);
      if (shimmerView == null) {
        break missingId;
      }

      // One view serves as both root and content layout.
      return new NativeAdShimmerBinding(rootLayout, rootLayout, shimmerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
