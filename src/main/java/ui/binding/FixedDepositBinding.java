/*
 * Holds the fixed deposit form's views: the amount, rate and tenure inputs, the start date and
 * compounding count rows, and the next, reset and back buttons. Fields are final and set once, and
 * getRoot returns the LinearLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;

import currency.converter.exchange.utils.InputView;

/**
 * The fixed deposit form (activity_fixed_deposit); each field is named after its view id.
 * btnInterestRate, btnInvestmentAmount and btnTenure are all InputView, so only constructor
 * argument order decides which is which. btnTime is a com.rey.material LinearLayout, while
 * numberOfTimes (the compounding count's box, tvNumberOfTimes its text) is android.widget's;
 * tvTime shows the start date.
 */
public final class FixedDepositBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView btnBack;

  public final InputView btnInterestRate;

  public final InputView btnInvestmentAmount;

  /**
   * Unlike btnReset, this uses the com.rey.material TextView, so swapping the next and reset
   * arguments fails to compile rather than binding the wrong view.
   */
  public final TextView btnNext;

  public final android.widget.TextView btnReset;

  public final InputView btnTenure;

  public final com.rey.material.widget.LinearLayout btnTime;

  public final LinearLayout numberOfTimes;

  public final android.widget.TextView tvNumberOfTimes;

  public final android.widget.TextView tvTime;

  /**
   * Stores references as given, with no checks. root and numberOfTimes are both android
   * LinearLayouts, and tvNumberOfTimes and tvTime are both android TextViews. Swapping either pair
   * still compiles, so argument order must match the fields.
   */
  public FixedDepositBinding(LinearLayout root, ImageView btnBack,
      InputView btnInterestRate, InputView btnInvestmentAmount, TextView btnNext,
      android.widget.TextView btnReset, InputView btnTenure,
      com.rey.material.widget.LinearLayout btnTime, LinearLayout numberOfTimes,
      android.widget.TextView tvNumberOfTimes, android.widget.TextView tvTime) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnInterestRate = btnInterestRate;
    this.btnInvestmentAmount = btnInvestmentAmount;
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.btnTenure = btnTenure;
    this.btnTime = btnTime;
    this.numberOfTimes = numberOfTimes;
    this.tvNumberOfTimes = tvNumberOfTimes;
    this.tvTime = tvTime;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
