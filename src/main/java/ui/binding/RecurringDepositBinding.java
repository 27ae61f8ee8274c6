/*
 * Gives the recurring deposit form named access to its three inputs, its start date label and its
 * controls, each set once by the constructor. btnNext is a rey TextView while btnReset is a plain
 * android one, so code handling both must treat them as different types.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;

import currency.converter.exchange.utils.InputView;

/**
 * The recurring deposit form (activity_recurring_deposit). expectedField is btnExpected,
 * amountField btnInvesmentAmount, tenureField btnTenure and startDateField tv_time.
 */
public final class RecurringDepositBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView btnBack;

  public final InputView expectedField;

  public final InputView amountField;

  public final TextView btnNext;

  public final android.widget.TextView btnReset;

  public final InputView tenureField;

  public final com.rey.material.widget.LinearLayout btnTime;

  public final android.widget.TextView startDateField;

  /**
   * Arguments bind by position; the three InputViews share a type, so swapping expectedField,
   * amountField and tenureField compiles yet reads the wrong value.
   */
  public RecurringDepositBinding(LinearLayout root, ImageView btnBack, InputView expectedField,
      InputView amountField, TextView btnNext, android.widget.TextView btnReset,
      InputView tenureField, com.rey.material.widget.LinearLayout btnTime,
      android.widget.TextView startDateField) {
    this.root = root;
    this.btnBack = btnBack;
    this.expectedField = expectedField;
    this.amountField = amountField;
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.tenureField = tenureField;
    this.btnTime = btnTime;
    this.startDateField = startDateField;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
