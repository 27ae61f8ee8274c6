package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import currency.converter.exchange.R;

/**
 * variant is stored, but b() returns rootLayout whatever its value.
 */
public final class NativeAdFullBinding implements a3.a_2 {
  public final int variant;

  public final FrameLayout rootLayout;

  public final FrameLayout contentLayout;

  public NativeAdFullBinding(FrameLayout rootLayout,
      FrameLayout contentLayout, int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View b() {
    // Every variant uses the same root layout.
    switch (variant) {
      default:
      return rootLayout;
    }
  }

  /**
   * Checks eight child ids in a fixed order. The first one missing throws a NullPointerException
   * whose message carries its resource name.
   */
  public static NativeAdFullBinding bind(View view) {
    // Holds the id being looked up, so the message names the view that broke out of the block.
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

      id = R.ViewIds.ad_media;
      MediaView adMedia = ie.b_2.k(R.ViewIds.ad_media, view);
      if (adMedia == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a FrameLayout throws
      // ClassCastException even when later ids are missing.
      FrameLayout root = (FrameLayout) view;

      id = R.ViewIds.ad_unit_content;
      RelativeLayout adUnitContent = ie.b_2.k(R.ViewIds.ad_unit_content, view);
      if (adUnitContent == null) {
        break missingId;
      }

      id = R.ViewIds.native_ad_view;
      NativeAdView nativeAdView = ie.b_2.k(R.ViewIds.native_ad_view, view);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.ViewIds.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ie.b_2.k(R.ViewIds.shimmer_view_container, view);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The same view is passed as both rootLayout and contentLayout.
      return new NativeAdFullBinding(root, root, 2);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
