package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rey.material.widget.TextView;

import currency.converter.exchange.utils.InputView;

/**
 * btnInterestRate, btnInvestmentAmount and btnTenure are all InputView, so only constructor
 * argument order decides which is which. swapButton is a com.rey.material LinearLayout, while row is android.widget's.
 */
public final class InputRowBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageView icon;

  public final InputView btnInterestRate;

  public final InputView btnInvestmentAmount;

  public final TextView label;

  public final android.widget.TextView valueText;

  public final InputView btnTenure;

  public final com.rey.material.widget.LinearLayout swapButton;

  public final LinearLayout row;

  public final android.widget.TextView tvNumberOfTimes;

  public final android.widget.TextView tertiaryText;

  public InputRowBinding(LinearLayout root, ImageView icon,
      InputView btnInterestRate, InputView btnInvestmentAmount, TextView label,
      android.widget.TextView valueText, InputView btnTenure,
      com.rey.material.widget.LinearLayout swapButton, LinearLayout row,
      android.widget.TextView tvNumberOfTimes, android.widget.TextView tertiaryText) {
    this.root = root;
    this.icon = icon;
    this.btnInterestRate = btnInterestRate;
    this.btnInvestmentAmount = btnInvestmentAmount;
    this.label = label;
    this.valueText = valueText;
    this.btnTenure = btnTenure;
    this.swapButton = swapButton;
    this.row = row;
    this.tvNumberOfTimes = tvNumberOfTimes;
    this.tertiaryText = tertiaryText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
