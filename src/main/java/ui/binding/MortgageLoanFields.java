package ui.binding;

import android.view.View;

/**
 * Mortgage form (activity_mortgage_loan), built view by view in MortgageLoanActivity.createBinding.
 */
public final class MortgageLoanFields implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout root;

  public final android.widget.ImageView btnBack;

  public final currency.converter.exchange.utils.InputView btnInterestRate;

  public final com.rey.material.widget.TextView btnNext;

  public final com.rey.material.widget.TextView btnReset;

  public final currency.converter.exchange.utils.InputView inputDownPayment;

  public final currency.converter.exchange.utils.InputView inputDownPaymentPercent;

  public final currency.converter.exchange.utils.InputView inputHoaFee;

  public final currency.converter.exchange.utils.InputView inputHomePrice;

  public final currency.converter.exchange.utils.InputView inputInsurance;

  public final currency.converter.exchange.utils.InputView inputLoanTenure;

  public final currency.converter.exchange.utils.InputView inputPMI;

  public final currency.converter.exchange.utils.InputView inputPropertyTax;

  public MortgageLoanFields(android.widget.LinearLayout root, android.widget.ImageView btnBack, currency.converter.exchange.utils.InputView btnInterestRate, com.rey.material.widget.TextView btnNext, com.rey.material.widget.TextView btnReset, currency.converter.exchange.utils.InputView inputDownPayment, currency.converter.exchange.utils.InputView inputDownPaymentPercent, currency.converter.exchange.utils.InputView inputHoaFee, currency.converter.exchange.utils.InputView inputHomePrice, currency.converter.exchange.utils.InputView inputInsurance, currency.converter.exchange.utils.InputView inputLoanTenure, currency.converter.exchange.utils.InputView inputPMI, currency.converter.exchange.utils.InputView inputPropertyTax) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnInterestRate = btnInterestRate;
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.inputDownPayment = inputDownPayment;
    this.inputDownPaymentPercent = inputDownPaymentPercent;
    this.inputHoaFee = inputHoaFee;
    this.inputHomePrice = inputHomePrice;
    this.inputInsurance = inputInsurance;
    this.inputLoanTenure = inputLoanTenure;
    this.inputPMI = inputPMI;
    this.inputPropertyTax = inputPropertyTax;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
