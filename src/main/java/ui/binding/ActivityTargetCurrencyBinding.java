/*
 * Holds the target currency screen's views: the medium native ad binding and its group, the apply
 * and back buttons, and the suggestion RecyclerView. getRoot exposes the LinearLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_target_currency (built by TargetCurrencyActivity.createBinding).
 */
public final class ActivityTargetCurrencyBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final NativeAdBinding adNativeMediumContainer;

  public final RelativeLayout adsMediumGroup;

  public final ImageView btnApply;

  public final ImageView btnBack;

  public final RecyclerView rvCurrencySuggest;

  /**
   * Stores the references as given, with no null checks. btnApply and btnBack are both ImageView,
   * so only argument order tells them apart.
   */
  public ActivityTargetCurrencyBinding(LinearLayout root, NativeAdBinding adNativeMediumContainer, RelativeLayout adsMediumGroup, ImageView btnApply, ImageView btnBack, RecyclerView rvCurrencySuggest) {
    this.root = root;
    this.adNativeMediumContainer = adNativeMediumContainer;
    this.adsMediumGroup = adsMediumGroup;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.rvCurrencySuggest = rvCurrencySuggest;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
