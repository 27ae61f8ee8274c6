/*
 * Binds a native-ad container whose FrameLayout root holds the ad view, its text and media
 * children and a shimmer placeholder. bind requires seven child views to exist, checking them one
 * by one in a fixed order, and throws naming the first one that is absent. On success it keeps
 * only the root and the shimmer view.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import currency.converter.exchange.R;

public final class NativeAdBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout rootLayout;

  /**
   * bind sets this to the same object as rootLayout, so when built there both fields refer to one
   * view.
   */
  public final FrameLayout contentLayout;

  public final ShimmerFrameLayout shimmerView;

  public NativeAdBinding(FrameLayout rootLayout, FrameLayout contentLayout,
      ShimmerFrameLayout shimmerView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.shimmerView = shimmerView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static NativeAdBinding bind(View view) {
    int id;
    missingId: {
      // The body, call-to-action, headline, media, unit-content and native-ad-view lookups act as
      // presence checks: a null from any of them aborts the bind.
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

      // The cast runs after the first four checks, so a missing ad_body, ad_call_to_action,
      // ad_headline or ad_media is reported before a wrong root type fails with
      // ClassCastException.
      FrameLayout rootLayout = (FrameLayout) view;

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
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(view, R.id.shimmer_view_container);
      if (shimmerView == null) {
        break missingId;
      }

      // rootLayout is passed twice and fills both rootLayout and contentLayout.
      return new NativeAdBinding(rootLayout, rootLayout, shimmerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
