/*
 * Collects the mortgage form's views into final fields, so the activity reads its nine inputs and
 * wires its back, next and reset controls by name. Each reference is passed once to the
 * constructor and kept for the binding's life, and getRoot returns the LinearLayout holding the
 * whole form. Nothing here checks for null or for views from another layout; that rests on the
 * code that builds the binding.
 */
package ui.binding;

import android.view.View;

/**
 * Mortgage form (activity_mortgage_loan), built view by view in MortgageLoanActivity.createBinding.
 * The inputs are named by what they hold: housePrice is inputHomePrice, term inputLoanTenure
 * (years), interestRate btnInterestRate, pmi inputPMI, homeInsurance inputInsurance and hoaFees
 * inputHoaFee; downPayment, downPaymentPercent and propertyTax drop the ids' "input".
 */
public final class MortgageLoanBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout root;

  public final android.widget.ImageView btnBack;

  /**
   * interestRate is the one input placed before the buttons, in both the field list and the
   * parameter list.
   */
  public final currency.converter.exchange.utils.InputView interestRate;

  public final com.rey.material.widget.TextView btnNext;

  public final com.rey.material.widget.TextView btnReset;

  public final currency.converter.exchange.utils.InputView downPayment;

  public final currency.converter.exchange.utils.InputView downPaymentPercent;

  public final currency.converter.exchange.utils.InputView hoaFees;

  public final currency.converter.exchange.utils.InputView housePrice;

  public final currency.converter.exchange.utils.InputView homeInsurance;

  public final currency.converter.exchange.utils.InputView term;

  public final currency.converter.exchange.utils.InputView pmi;

  public final currency.converter.exchange.utils.InputView propertyTax;

  /**
   * Nine parameters are InputViews and two are rey TextViews, so position alone ties each argument
   * to its field: passing housePrice where downPayment belongs compiles and quietly swaps the two
   * inputs everywhere they are read.
   */
  public MortgageLoanBinding(android.widget.LinearLayout root, android.widget.ImageView btnBack, currency.converter.exchange.utils.InputView interestRate, com.rey.material.widget.TextView btnNext, com.rey.material.widget.TextView btnReset, currency.converter.exchange.utils.InputView downPayment, currency.converter.exchange.utils.InputView downPaymentPercent, currency.converter.exchange.utils.InputView hoaFees, currency.converter.exchange.utils.InputView housePrice, currency.converter.exchange.utils.InputView homeInsurance, currency.converter.exchange.utils.InputView term, currency.converter.exchange.utils.InputView pmi, currency.converter.exchange.utils.InputView propertyTax) {
    this.root = root;
    this.btnBack = btnBack;
    this.interestRate = interestRate;
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.downPayment = downPayment;
    this.downPaymentPercent = downPaymentPercent;
    this.hoaFees = hoaFees;
    this.housePrice = housePrice;
    this.homeInsurance = homeInsurance;
    this.term = term;
    this.pmi = pmi;
    this.propertyTax = propertyTax;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
