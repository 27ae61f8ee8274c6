/*
 * Holds the converter tab's views: the amount input area, the source currency picker, the list of
 * converted results, the update time with its progress ring, and the nested calculator binding.
 * All fields are final and set once, and getRoot returns the RelativeLayout root rather than a
 * LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding of fragment_convert, the converter tab (built by ConvertFragment.createBinding).
 */
public final class ConvertBinding implements androidx.viewbinding.ViewBinding {
  public final RelativeLayout root;

  public final LinearLayout bgInput;

  public final LinearLayout btnAdd;

  public final com.rey.material.widget.LinearLayout btnSelect;

  public final TextView codeConvert;

  public final RelativeLayout contentCalculator;

  public final ImageView imgConvert;

  public final TextView nameConvert;

  public final CircularProgressIndicator progressTime;

  public final RecyclerView rvConvert;

  public final TextView tvTime;

  public final TextView tvUpdate;

  public final TextView tvValueMoney;

  /**
   * A nested binding, not a View, so the calculator's keys are reached through it.
   * contentCalculator is the separate RelativeLayout around it.
   */
  public final ViewCalculatorBinding viewCalculator;

  /**
   * Stores references as given. codeConvert, nameConvert, tvTime, tvUpdate and tvValueMoney are
   * all android TextViews, and bgInput and btnAdd are both android LinearLayouts, so only argument
   * order keeps them apart. btnSelect has the com.rey.material type, so it cannot be swapped with
   * them.
   */
  public ConvertBinding(RelativeLayout root, LinearLayout bgInput, LinearLayout btnAdd, com.rey.material.widget.LinearLayout btnSelect, TextView codeConvert, RelativeLayout contentCalculator, ImageView imgConvert, TextView nameConvert, CircularProgressIndicator progressTime, RecyclerView rvConvert, TextView tvTime, TextView tvUpdate, TextView tvValueMoney, ViewCalculatorBinding viewCalculator) {
    this.root = root;
    this.bgInput = bgInput;
    this.btnAdd = btnAdd;
    this.btnSelect = btnSelect;
    this.codeConvert = codeConvert;
    this.contentCalculator = contentCalculator;
    this.imgConvert = imgConvert;
    this.nameConvert = nameConvert;
    this.progressTime = progressTime;
    this.rvConvert = rvConvert;
    this.tvTime = tvTime;
    this.tvUpdate = tvUpdate;
    this.tvValueMoney = tvValueMoney;
    this.viewCalculator = viewCalculator;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
