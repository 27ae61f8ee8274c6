/*
 * Binds the personal loan result layout to typed fields. inflate builds the tree, may add it to a
 * parent, and then calls bind. bind looks up each child by id in field order and returns a binding
 * holding every view, or throws naming the first one that is absent. The two ad containers are
 * wrapped as nested bindings (NativeAdBinding and NativeAdShimmerBinding) rather than stored as
 * bare views, so their inner views are reached through those objects.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import currency.converter.exchange.R;

/**
 * Personal loan result (activity_personal_result): the figures, the pie chart and the two native ad places.
 */
public final class ActivityPersonalResultBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout root;

  public final NativeAdBinding adNativeMediumContainer;

  public final NativeAdShimmerBinding adNativeSmallSpecialContainer;

  public final android.widget.RelativeLayout adsMediumGroup;

  public final android.widget.RelativeLayout adsSmallSpecialGroup;

  public final android.widget.ImageView btnBack;

  public final com.rey.material.widget.TextView btnDetail;

  public final com.rey.material.widget.TextView btnHome;

  public final com.anychart.AnyChartView pieChart;

  public final androidx.core.widget.NestedScrollView scrollView;

  public final android.widget.TextView tvInterest;

  public final android.widget.TextView tvLoanAmount;

  public final android.widget.TextView tvLoanTerm;

  public final android.widget.TextView tvMonthlyPay;

  public final android.widget.TextView tvPayoff;

  public final android.widget.TextView tvRate;

  public final android.widget.TextView tvTotalInterest;

  public final android.widget.TextView tvTotalPayBack;

  public final android.widget.TextView tvTotalPayment;

  /**
   * Stores each reference as given, with no checks. The nine arguments from tvInterest to
   * tvTotalPayment are all android.widget.TextView, and btnDetail and btnHome are both
   * com.rey.material TextViews. Within each group only argument order, which bind follows, decides
   * which field gets which view.
   */
  public ActivityPersonalResultBinding(android.widget.LinearLayout root, NativeAdBinding adNativeMediumContainer, NativeAdShimmerBinding adNativeSmallSpecialContainer, android.widget.RelativeLayout adsMediumGroup, android.widget.RelativeLayout adsSmallSpecialGroup, android.widget.ImageView btnBack, com.rey.material.widget.TextView btnDetail, com.rey.material.widget.TextView btnHome, com.anychart.AnyChartView pieChart, androidx.core.widget.NestedScrollView scrollView, android.widget.TextView tvInterest, android.widget.TextView tvLoanAmount, android.widget.TextView tvLoanTerm, android.widget.TextView tvMonthlyPay, android.widget.TextView tvPayoff, android.widget.TextView tvRate, android.widget.TextView tvTotalInterest, android.widget.TextView tvTotalPayBack, android.widget.TextView tvTotalPayment) {
    this.root = root;
    this.adNativeMediumContainer = adNativeMediumContainer;
    this.adNativeSmallSpecialContainer = adNativeSmallSpecialContainer;
    this.adsMediumGroup = adsMediumGroup;
    this.adsSmallSpecialGroup = adsSmallSpecialGroup;
    this.btnBack = btnBack;
    this.btnDetail = btnDetail;
    this.btnHome = btnHome;
    this.pieChart = pieChart;
    this.scrollView = scrollView;
    this.tvInterest = tvInterest;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanTerm = tvLoanTerm;
    this.tvMonthlyPay = tvMonthlyPay;
    this.tvPayoff = tvPayoff;
    this.tvRate = tvRate;
    this.tvTotalInterest = tvTotalInterest;
    this.tvTotalPayBack = tvTotalPayBack;
    this.tvTotalPayment = tvTotalPayment;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ActivityPersonalResultBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the result is a
    // detached tree.
    return inflate(inflater, null, false);
  }

  public static ActivityPersonalResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout parameters are built for that container, but
    // attaching waits for the next step. When attachToParent is true the parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_personal_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the lookups search below the same root either way.
    return bind(root);
  }

  /** Looks up every view; the first one missing throws with its resource name. */
  public static ActivityPersonalResultBinding bind(View rootView) {
    // id is reassigned before each lookup and kept on a break, so after the block it names the
    // view that failed. For example, if tv_rate is absent the message is "Missing required view
    // with ID: " followed by a name of the form package:id/tv_rate.
    int id;
    missingId: {
      id = R.id.adNativeMediumContainer;
      View adNativeMediumContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adNativeMediumContainerView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so anything
      // NativeAdBinding.bind raises happens before the remaining outer ids are checked.
      NativeAdBinding adNativeMediumContainer = NativeAdBinding.bind(adNativeMediumContainerView);
      id = R.id.adNativeSmallSpecialContainer;
      View adNativeSmallSpecialContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adNativeSmallSpecialContainerView == null) {
        break missingId;
      }
      // The small special slot uses the shimmer binding type, unlike the medium slot, so the two
      // nested fields cannot be swapped.
      NativeAdShimmerBinding adNativeSmallSpecialContainer = NativeAdShimmerBinding.bind(adNativeSmallSpecialContainerView);
      id = R.id.adsMediumGroup;
      android.widget.RelativeLayout adsMediumGroup = ViewBindings.findChildViewById(rootView, id);
      if (adsMediumGroup == null) {
        break missingId;
      }
      id = R.id.adsSmallSpecialGroup;
      android.widget.RelativeLayout adsSmallSpecialGroup = ViewBindings.findChildViewById(rootView, id);
      if (adsSmallSpecialGroup == null) {
        break missingId;
      }
      // From here on the ids are snake_case while the fields are camelCase; for example,
      // R.id.btn_back fills btnBack. A rename in the layout must be matched in these lookups.
      id = R.id.btn_back;
      android.widget.ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_detail;
      com.rey.material.widget.TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }
      id = R.id.btn_home;
      com.rey.material.widget.TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }
      id = R.id.pie_chart;
      com.anychart.AnyChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.tv_interest;
      android.widget.TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }
      id = R.id.tv_loan_amount;
      android.widget.TextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }
      id = R.id.tv_loan_term;
      android.widget.TextView tvLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanTerm == null) {
        break missingId;
      }
      id = R.id.tv_monthly_pay;
      android.widget.TextView tvMonthlyPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPay == null) {
        break missingId;
      }
      id = R.id.tv_payoff;
      android.widget.TextView tvPayoff = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoff == null) {
        break missingId;
      }
      id = R.id.tv_rate;
      android.widget.TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }
      id = R.id.tv_total_interest;
      android.widget.TextView tvTotalInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInterest == null) {
        break missingId;
      }
      id = R.id.tv_total_pay_back;
      android.widget.TextView tvTotalPayBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayBack == null) {
        break missingId;
      }
      id = R.id.tv_total_payment;
      android.widget.TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout. Another root type fails with
      // ClassCastException even after every lookup has succeeded.
      return new ActivityPersonalResultBinding((android.widget.LinearLayout) rootView, adNativeMediumContainer, adNativeSmallSpecialContainer, adsMediumGroup, adsSmallSpecialGroup, btnBack, btnDetail, btnHome, pieChart, scrollView, tvInterest, tvLoanAmount, tvLoanTerm, tvMonthlyPay, tvPayoff, tvRate, tvTotalInterest, tvTotalPayBack, tvTotalPayment);
    }
    // getResourceName turns the int id into its full name so the message is readable. This line is
    // reached only through a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
