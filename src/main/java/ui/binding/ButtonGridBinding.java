/*
 * Holds a root row and eight button views as final fields, and getRoot exposes the root so the
 * holder can stand wherever a ViewBinding is expected.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The eight tool buttons of the home grid (fragment_main), all of one type. Their position in the
 * constructor is the only thing tying each view to its tool's field, and a mix-up would still
 * compile.
 */
public final class ButtonGridBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  /**
   * Each button field has the com.rey.material.widget LinearLayout type, while root is an
   * android.widget.LinearLayout.
   */
  public final com.rey.material.widget.LinearLayout aiVisionButton;

  public final com.rey.material.widget.LinearLayout businessLoanButton;

  public final com.rey.material.widget.LinearLayout carLoanButton;

  public final com.rey.material.widget.LinearLayout currencyButton;

  public final com.rey.material.widget.LinearLayout fixedDepositButton;

  public final com.rey.material.widget.LinearLayout mortgageLoanButton;

  public final com.rey.material.widget.LinearLayout personalLoanButton;

  public final com.rey.material.widget.LinearLayout recurringDepositButton;

  /**
   * Arguments are stored as given, with no null check, so a null view shows up only when a caller
   * dereferences that field.
   */
  public ButtonGridBinding(LinearLayout root,
      com.rey.material.widget.LinearLayout aiVisionButton,
      com.rey.material.widget.LinearLayout businessLoanButton,
      com.rey.material.widget.LinearLayout carLoanButton,
      com.rey.material.widget.LinearLayout currencyButton,
      com.rey.material.widget.LinearLayout fixedDepositButton,
      com.rey.material.widget.LinearLayout mortgageLoanButton,
      com.rey.material.widget.LinearLayout personalLoanButton,
      com.rey.material.widget.LinearLayout recurringDepositButton) {
    // Assignments follow the parameter order one for one; a new button needs a parameter, a field
    // and an assignment added in matching places.
    this.root = root;
    this.aiVisionButton = aiVisionButton;
    this.businessLoanButton = businessLoanButton;
    this.carLoanButton = carLoanButton;
    this.currencyButton = currencyButton;
    this.fixedDepositButton = fixedDepositButton;
    this.mortgageLoanButton = mortgageLoanButton;
    this.personalLoanButton = personalLoanButton;
    this.recurringDepositButton = recurringDepositButton;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
