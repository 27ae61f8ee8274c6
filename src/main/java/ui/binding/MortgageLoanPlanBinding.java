/*
 * Gives the mortgage plan screen named access to its figures, its pie chart, its home and back
 * controls and a native ad slot. Several costs have two labels, a plain one and one ending in
 * Chart; they are separate views, so setting one leaves the other as it was. All twenty references
 * are final and set once by the constructor, and getRoot returns the outer LinearLayout.
 */
package ui.binding;

import android.view.View;

/**
 * Mortgage plan (activity_mortgage_loan_plan), built view by view in MortgageLoanPlanActivity.createBinding.
 */
public final class MortgageLoanPlanBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout root;

  /**
   * Typed as the nested NativeAdBinding rather than a View, so the ad's own child views are
   * reached through its fields; adsGroup is the RelativeLayout kept next to it.
   */
  public final NativeAdBinding adNativeContainer;

  public final android.widget.RelativeLayout adsGroup;

  public final android.widget.ImageView btnBack;

  public final com.rey.material.widget.TextView btnHome;

  public final com.github.mikephil.charting.charts.PieChart pieChart;

  public final android.widget.TextView tvDownPayment;

  public final android.widget.TextView tvHoaFee;

  public final android.widget.TextView tvHoaFeeChart;

  public final android.widget.TextView tvHomePrice;

  public final android.widget.TextView tvHomeownersInsurance;

  public final android.widget.TextView tvHomeownersInsuranceChart;

  public final android.widget.TextView tvLoanTerm;

  public final android.widget.TextView tvPmi;

  public final android.widget.TextView tvPmiChart;

  public final android.widget.TextView tvPrincipal;

  public final android.widget.TextView tvPropertyTax;

  public final android.widget.TextView tvPropertyTaxChart;

  public final android.widget.TextView tvRate;

  public final android.widget.TextView tvTotalPayment;

  /**
   * Nineteen views follow root, fourteen of them plain TextViews; arguments bind by position, so
   * this order must match the field list exactly, or a figure lands in the wrong label without any
   * error.
   */
  public MortgageLoanPlanBinding(android.widget.LinearLayout root, NativeAdBinding adNativeContainer, android.widget.RelativeLayout adsGroup, android.widget.ImageView btnBack, com.rey.material.widget.TextView btnHome, com.github.mikephil.charting.charts.PieChart pieChart, android.widget.TextView tvDownPayment, android.widget.TextView tvHoaFee, android.widget.TextView tvHoaFeeChart, android.widget.TextView tvHomePrice, android.widget.TextView tvHomeownersInsurance, android.widget.TextView tvHomeownersInsuranceChart, android.widget.TextView tvLoanTerm, android.widget.TextView tvPmi, android.widget.TextView tvPmiChart, android.widget.TextView tvPrincipal, android.widget.TextView tvPropertyTax, android.widget.TextView tvPropertyTaxChart, android.widget.TextView tvRate, android.widget.TextView tvTotalPayment) {
    this.root = root;
    this.adNativeContainer = adNativeContainer;
    this.adsGroup = adsGroup;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.pieChart = pieChart;
    this.tvDownPayment = tvDownPayment;
    this.tvHoaFee = tvHoaFee;
    this.tvHoaFeeChart = tvHoaFeeChart;
    this.tvHomePrice = tvHomePrice;
    this.tvHomeownersInsurance = tvHomeownersInsurance;
    this.tvHomeownersInsuranceChart = tvHomeownersInsuranceChart;
    this.tvLoanTerm = tvLoanTerm;
    this.tvPmi = tvPmi;
    this.tvPmiChart = tvPmiChart;
    this.tvPrincipal = tvPrincipal;
    this.tvPropertyTax = tvPropertyTax;
    this.tvPropertyTaxChart = tvPropertyTaxChart;
    this.tvRate = tvRate;
    this.tvTotalPayment = tvTotalPayment;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
