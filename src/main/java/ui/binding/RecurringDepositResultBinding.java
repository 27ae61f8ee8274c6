/*
 * Gives the recurring deposit result screen named access to its figures, its home and back
 * controls and a native ad slot. The ad container is a nested NativeAdBinding with adsGroup as its
 * RelativeLayout, so ad code fills the ad's views through that binding. All thirteen references
 * are final and fixed at construction, and getRoot returns the outer LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rey.material.widget.TextView;

/**
 * The recurring deposit result screen (activity_recurring_deposit_result). Eight
 * android.widget.TextView parameters share one type, so their argument order must match the
 * fields.
 */
public final class RecurringDepositResultBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final NativeAdBinding adNativeContainer;

  public final RelativeLayout adsGroup;

  public final ImageView btnBack;

  public final TextView btnHome;

  public final android.widget.TextView tvAmount;

  public final android.widget.TextView tvMaturityDate;

  public final android.widget.TextView tvMaturityValue;

  public final android.widget.TextView tvRate;

  public final android.widget.TextView tvStartTime;

  public final android.widget.TextView tvTenure;

  public final android.widget.TextView tvTotalInterestAmount;

  public final android.widget.TextView tvTotalInterestValue;

  /**
   * btnHome is a rey TextView and the labels are plain ones, so only those two groups are kept
   * apart by type; mixing up tvTotalInterestAmount and tvTotalInterestValue, for example, compiles
   * and shows each figure in the other's place.
   */
  public RecurringDepositResultBinding(LinearLayout root, NativeAdBinding adNativeContainer,
      RelativeLayout adsGroup, ImageView btnBack, TextView btnHome,
      android.widget.TextView tvAmount, android.widget.TextView tvMaturityDate,
      android.widget.TextView tvMaturityValue, android.widget.TextView tvRate,
      android.widget.TextView tvStartTime, android.widget.TextView tvTenure,
      android.widget.TextView tvTotalInterestAmount,
      android.widget.TextView tvTotalInterestValue) {
    this.root = root;
    this.adNativeContainer = adNativeContainer;
    this.adsGroup = adsGroup;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.tvAmount = tvAmount;
    this.tvMaturityDate = tvMaturityDate;
    this.tvMaturityValue = tvMaturityValue;
    this.tvRate = tvRate;
    this.tvStartTime = tvStartTime;
    this.tvTenure = tvTenure;
    this.tvTotalInterestAmount = tvTotalInterestAmount;
    this.tvTotalInterestValue = tvTotalInterestValue;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
