/*
 * Gives the amortization detail screen named access to its totals, title, schedule list, chart and
 * two ad slots. The ad containers are nested bindings of two kinds, NativeAdBinding for the medium
 * slot and NativeAdShimmerBinding for the small special one, each kept next to its own
 * RelativeLayout group. pieChart here is an AnyChartView, so it is driven through AnyChart's API
 * rather than through the PieChart type the mortgage plan screen uses.
 */
package ui.binding;

import android.view.View;

/**
 * Amortization detail (activity_personal_detail), built view by view in PersonalDetailActivity.createBinding.
 */
public final class PersonalDetailBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout root;

  public final NativeAdBinding adNativeMediumContainer;

  public final NativeAdShimmerBinding adNativeSmallSpecialContainer;

  public final android.widget.RelativeLayout adsMediumGroup;

  public final android.widget.RelativeLayout adsSmallSpecialGroup;

  public final android.widget.ImageView btnBack;

  public final com.anychart.AnyChartView pieChart;

  public final androidx.recyclerview.widget.RecyclerView recycleDetail;

  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvTotalInterest;

  public final android.widget.TextView tvTotalPayment;

  /**
   * Ten views follow root and bind by position; the two RelativeLayouts and the three TextViews
   * share types, so their order must match the fields.
   */
  public PersonalDetailBinding(android.widget.LinearLayout root, NativeAdBinding adNativeMediumContainer, NativeAdShimmerBinding adNativeSmallSpecialContainer, android.widget.RelativeLayout adsMediumGroup, android.widget.RelativeLayout adsSmallSpecialGroup, android.widget.ImageView btnBack, com.anychart.AnyChartView pieChart, androidx.recyclerview.widget.RecyclerView recycleDetail, android.widget.TextView tvTitle, android.widget.TextView tvTotalInterest, android.widget.TextView tvTotalPayment) {
    this.root = root;
    this.adNativeMediumContainer = adNativeMediumContainer;
    this.adNativeSmallSpecialContainer = adNativeSmallSpecialContainer;
    this.adsMediumGroup = adsMediumGroup;
    this.adsSmallSpecialGroup = adsSmallSpecialGroup;
    this.btnBack = btnBack;
    this.pieChart = pieChart;
    this.recycleDetail = recycleDetail;
    this.tvTitle = tvTitle;
    this.tvTotalInterest = tvTotalInterest;
    this.tvTotalPayment = tvTotalPayment;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
