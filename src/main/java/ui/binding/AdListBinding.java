/*
 * Holds the views of a screen with a list, a header, an empty-state group, a divider and two
 * native-ad slots, and can build itself from an inflated layout. inflate inflates a layout with no
 * parent and passes it to bind. bind looks up each required child by ID in a fixed order, wraps
 * the two ad containers in their own bindings, and throws on the first view that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import currency.converter.exchange.R;

public final class AdListBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  /**
   * Built from the adNativeMediumContainer child by NativeAdBinding.bind, so that container's own
   * required children are checked too.
   */
  public final NativeAdBinding adContent;

  /**
   * Built from the adNativeSmallSpecialContainer child by NativeAdShimmerBinding.bind.
   */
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

  /** Inflates activity_currency_unit (the currency unit picker) and binds it. */
  public static AdListBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's root unattached, so adding it to
    // a window is left to the caller.
    return bind(inflater.inflate(R.layout.activity_currency_unit, null, false));
  }

  public static AdListBinding bind(View view) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that was not found, and the
    // message names the first missing view in this order.
    missingId: {
      id = R.id.adNativeMediumContainer;
      View adContent = ViewBindings.findChildViewById(view, id);
      if (adContent == null) {
        break missingId;
      }
      id = R.id.adNativeSmallSpecialContainer;
      View shimmerAd = ViewBindings.findChildViewById(view, id);
      if (shimmerAd == null) {
        break missingId;
      }
      id = R.id.adsLine;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.adsMediumGroup;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(view, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.adsSmallSpecialGroup;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(view, id);
      if (emptyLayout == null) {
        break missingId;
      }
      id = R.id.btn_apply;
      ImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.rvCurrency;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The nested binds run only after all seven lookups pass, and they can throw their own
      // missing-view exception. The cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new AdListBinding((LinearLayout) view, NativeAdBinding.bind(adContent),
          NativeAdShimmerBinding.bind(shimmerAd), divider, headerLayout, emptyLayout, image,
          recyclerView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missing = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
