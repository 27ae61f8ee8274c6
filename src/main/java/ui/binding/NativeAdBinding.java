package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import currency.converter.exchange.R;

/**
 * Native ad container with its shimmer placeholder. When built through bind, rootLayout and
 * contentLayout are the same object.
 */
public final class NativeAdBinding implements a3.a_2 {
  public final FrameLayout rootLayout;

  public final FrameLayout contentLayout;

  public final ShimmerFrameLayout shimmerView;

  public NativeAdBinding(FrameLayout rootLayout, FrameLayout contentLayout,
      ShimmerFrameLayout shimmerView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.shimmerView = shimmerView;
  }

  @Override
  public final View b() {
    return rootLayout;
  }

  /**
   * Requires seven child ids, checked in order. The first missing one throws a
   * NullPointerException naming it. ad_app_icon is not required here.
   */
  public static NativeAdBinding bind(View view) {
    // Holds the id being looked up, so the message names the view that broke out.
    int id;
    missingId: {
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

      // The cast runs before the last three lookups; a non-FrameLayout root throws
      // ClassCastException first.
      FrameLayout rootLayout = (FrameLayout) view;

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
      ShimmerFrameLayout shimmerView = ie.b_2.k(R.ViewIds.shimmer_view_container, view);
      if (shimmerView == null) {
        break missingId;
      }

      // One view serves as both root and content layout.
      return new NativeAdBinding(rootLayout, rootLayout, shimmerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
