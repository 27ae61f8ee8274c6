/*
 * Holds the business loan form's views in final fields set once by the constructor. The three
 * amount, rate and tenure inputs, the next and reset buttons, and the payment frequency row are
 * all reached through these fields, and getRoot exposes the LinearLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;

import currency.converter.exchange.utils.InputView;

/**
 * The business loan form (activity_business_loan). loanAmountInput is btnLoanAmount,
 * interestRateInput btnExpected and loanTenureInput btnLoanTenure; the others are named after
 * their ids. btnNext and btnReset are com.rey.material TextViews, tvPaymentFrequency (monthly or
 * yearly, picked under imgDrop) an android.widget one.
 */
public final class BusinessLoanBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final LinearLayout bgPaymentFrequency;

  public final ImageView btnBack;

  public final InputView interestRateInput;

  public final InputView loanAmountInput;

  public final InputView loanTenureInput;

  public final TextView btnNext;

  public final TextView btnReset;

  public final ImageView imgDrop;

  /**
   * Fully qualified because the com.rey.material import takes the short TextView name.
   */
  public final android.widget.TextView tvPaymentFrequency;

  /**
   * Nothing is checked or copied. interestRateInput, loanAmountInput and loanTenureInput are all
   * InputView, btnNext and btnReset share one TextView type, and btnBack and imgDrop are both
   * ImageView. In each group a swapped argument compiles and quietly binds the wrong view, so
   * callers must follow this parameter order.
   */
  public BusinessLoanBinding(LinearLayout root, LinearLayout bgPaymentFrequency,
      ImageView btnBack, InputView interestRateInput, InputView loanAmountInput,
      InputView loanTenureInput, TextView btnNext, TextView btnReset,
      ImageView imgDrop, android.widget.TextView tvPaymentFrequency) {
    this.root = root;
    this.bgPaymentFrequency = bgPaymentFrequency;
    this.btnBack = btnBack;
    this.interestRateInput = interestRateInput;
    this.loanAmountInput = loanAmountInput;
    this.loanTenureInput = loanTenureInput;
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.imgDrop = imgDrop;
    this.tvPaymentFrequency = tvPaymentFrequency;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
