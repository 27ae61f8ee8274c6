/*
 * One binding class serves both the car and the personal loan screens, so each activity fills the
 * same three inputs, date label and buttons through shared field names. The constructor stores
 * every view once in a final field, and getRoot returns the outer LinearLayout to display.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;

import currency.converter.exchange.utils.InputView;

/**
 * The car and the personal loan forms (activity_car_loan, activity_personal_loan), which have the
 * same views: loanAmountInput is input_amount, interestRateInput input_expected_interest_rate,
 * loanTermInput input_term; the others are named after their ids. btnNext and btnReset are
 * com.rey.material TextViews, tvTime (the start date) an android.widget one.
 */
public final class LoanFormBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView btnBack;

  public final TextView btnNext;

  public final TextView btnReset;

  public final com.rey.material.widget.LinearLayout btnTime;

  public final InputView loanAmountInput;

  public final InputView interestRateInput;

  public final InputView loanTermInput;

  public final android.widget.TextView tvTime;

  /**
   * Arguments bind by position only: btnNext and btnReset share a type, as do the three
   * InputViews, so swapping two of them compiles yet wires the wrong view.
   */
  public LoanFormBinding(LinearLayout root, ImageView btnBack,
      TextView btnNext, TextView btnReset,
      com.rey.material.widget.LinearLayout btnTime, InputView loanAmountInput,
      InputView interestRateInput, InputView loanTermInput,
      android.widget.TextView tvTime) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.btnTime = btnTime;
    this.loanAmountInput = loanAmountInput;
    this.interestRateInput = interestRateInput;
    this.loanTermInput = loanTermInput;
    this.tvTime = tvTime;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
