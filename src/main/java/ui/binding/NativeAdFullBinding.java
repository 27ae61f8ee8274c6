/*
 * Binds a full native-ad container and records a variant number alongside its root. bind checks
 * eight required children in a fixed order and throws on the first missing one. It then builds the
 * holder with the root FrameLayout in both layout fields and the variant set to 2.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import currency.converter.exchange.R;

/**
 * variant is stored, but getRoot() returns rootLayout whatever its value.
 */
public final class NativeAdFullBinding implements androidx.viewbinding.ViewBinding {
  /**
   * bind always sets this to 2; any other value can only come from a direct constructor call.
   */
  public final int variant;

  public final FrameLayout rootLayout;

  public final FrameLayout contentLayout;

  /**
   * Arguments are stored unchecked, and contentLayout may be the same view as rootLayout, as bind
   * makes it.
   */
  public NativeAdFullBinding(FrameLayout rootLayout,
      FrameLayout contentLayout, int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View getRoot() {
    // Every variant uses the same root layout.
    switch (variant) {
      default:
      return rootLayout;
    }
  }

  public static NativeAdFullBinding bind(View view) {
    int id;
    missingId: {
      // Unlike NativeAdBinding, this check list starts with ad_app_icon, so a layout without that
      // child binds there but fails here.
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

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(view, R.id.ad_media);
      if (adMedia == null) {
        break missingId;
      }

      // The cast comes after the ad_media check: a missing earlier child throws
      // NullPointerException first, and only then does a non-FrameLayout root throw
      // ClassCastException.
      FrameLayout root = (FrameLayout) view;

      id = R.id.ad_unit_content;
      RelativeLayout adUnitContent = ViewBindings.findChildViewById(view, R.id.ad_unit_content);
      if (adUnitContent == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(view, R.id.native_ad_view);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(view, R.id.shimmer_view_container);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Only the root is kept; the eight looked-up children serve as required-view checks.
      return new NativeAdFullBinding(root, root, 2);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
