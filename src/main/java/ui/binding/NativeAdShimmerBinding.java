/*
 * Binds a native-ad layout with an app icon, text children, an ad view and a shimmer container,
 * but, unlike the other ad bindings, with no media or unit-content check. bind verifies six
 * children in a fixed order and throws naming the first one absent. It returns a holder with the
 * root in both layout fields plus the shimmer view.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

import currency.converter.exchange.R;

public final class NativeAdShimmerBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout rootLayout;

  public final FrameLayout contentLayout;

  /**
   * This is the one looked-up child that bind keeps; the others are checked for presence only.
   */
  public final ShimmerFrameLayout shimmerView;

  public NativeAdShimmerBinding(FrameLayout rootLayout,
      FrameLayout contentLayout, ShimmerFrameLayout shimmerView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.shimmerView = shimmerView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static NativeAdShimmerBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(view, R.id.ad_app_icon);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(view, R.id.ad_body);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(view, R.id.ad_call_to_action);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(view, R.id.ad_headline);
      if (adHeadline == null) {
        break missingId;
      }

      // The cast sits between the headline and native-ad-view checks, so a wrong root type is
      // reported only if the first four children exist.
      FrameLayout rootLayout = (FrameLayout) view;

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(view, R.id.native_ad_view);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(view, R.id.shimmer_view_container);
      if (shimmerView == null) {
        break missingId;
      }

      return new NativeAdShimmerBinding(rootLayout, rootLayout, shimmerView);
    }
    // getResourceName gives the full resource name of the ID held at the moment of the break.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
