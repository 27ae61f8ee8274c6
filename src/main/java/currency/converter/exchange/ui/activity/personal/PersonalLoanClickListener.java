/*
 * Drives the buttons of the personal loan form, one instance per button, with the action number
 * picking the behavior: 0 goes back, 1 resets the form, 2 validates and moves on, and any other
 * value opens a start-date picker. Every branch works on the owning activity's shared state: its
 * view binding, which must be non-null, and its currency, termUnit and startDate fields.
 * Validation here repeats the range rules that PersonalLoanFormListener applies while a field is
 * edited, so the two must change together.
 */
package currency.converter.exchange.ui.activity.personal;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import adpools.IntersAdPool;

import ui.binding.LoanFormBinding;

import currency.converter.exchange.R;
import currency.converter.exchange.ads.AdUnits;
import currency.converter.exchange.ui.activity.car.StartDateSetListener;
import currency.converter.exchange.utils.InputView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import currency.converter.exchange.data.CurrencyCatalog;

import prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalLoanClickListener implements View.OnClickListener {
    /**
     * Fixed per button at construction. Every value other than 0, 1 and 2 lands in the date-picker
     * branch.
     */
    public final int action;
    public final PersonalLoanActivity activity;

    public PersonalLoanClickListener(PersonalLoanActivity personalLoanActivity, int action) {
        this.action = action;
        this.activity = personalLoanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        PersonalLoanActivity activity = this.activity;
        switch (action) {
            case 0: {
                int defaultIndex = PersonalLoanActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Routing through the dispatcher runs any registered back callbacks instead of
                // finishing the activity directly.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                // Reset the form to its initial state
                int defaultIndex = PersonalLoanActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Currency is reloaded from the saved preference, not from the last one picked in
                // the form.
                activity.currency = CurrencyCatalog.currencyOrDefault(AppPreferences.getSelectedCurrency());
                String string = activity.getResources().getString(R.string.months);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.months)");
                // termUnit is reset to the exact months string because validation compares it with
                // that string to choose the 360 limit over the 30 limit.
                activity.termUnit = string;
                ViewBinding viewBinding = activity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).interestRateInput.setText("");
                ViewBinding viewBinding2 = activity.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((LoanFormBinding) viewBinding2).loanAmountInput.setText("");
                ViewBinding viewBinding3 = activity.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((LoanFormBinding) viewBinding3).loanTermInput.setText("");
                ViewBinding viewBinding4 = activity.binding;
                Intrinsics.checkNotNull(viewBinding4);
                LoanFormBinding personalLoanBinding = (LoanFormBinding) viewBinding4;
                // The amount field's unit label is read after currency is reset above; reading it
                // earlier would keep showing the previous currency.
                String unit = activity.currency.getUnit();
                personalLoanBinding.loanAmountInput.setActionUnit(unit);
                ViewBinding viewBinding5 = activity.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((LoanFormBinding) viewBinding5).loanTermInput.setActionUnit(activity.termUnit);
                ViewBinding viewBinding6 = activity.binding;
                Intrinsics.checkNotNull(viewBinding6);
                LoanFormBinding personalLoanBinding2 = (LoanFormBinding) viewBinding6;
                // The label shows the locale's medium date, while
                // startDate is stored as dd/MM/yyyy, so the two strings need not match and readers
                // of startDate must parse dd/MM/yyyy.
                String format = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date());
                personalLoanBinding2.tvTime.setText(format);
                String format2 = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                Intrinsics.checkNotNullExpressionValue(format2, "SimpleDateFormat(\"dd/MM/yyyy\").format(Date())");
                activity.startDate = format2;
                return;
            }
            case 2: {
                // Validate all inputs and continue to the result screen
                int defaultIndex = PersonalLoanActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewBinding viewBinding7 = activity.binding;
                Intrinsics.checkNotNull(viewBinding7);
                ((LoanFormBinding) viewBinding7).loanAmountInput.hideError();
                ViewBinding viewBinding8 = activity.binding;
                Intrinsics.checkNotNull(viewBinding8);
                ((LoanFormBinding) viewBinding8).loanTermInput.hideError();
                ViewBinding viewBinding9 = activity.binding;
                Intrinsics.checkNotNull(viewBinding9);
                ((LoanFormBinding) viewBinding9).interestRateInput.hideError();
                ViewBinding viewBinding10 = activity.binding;
                Intrinsics.checkNotNull(viewBinding10);
                InputView inputView = ((LoanFormBinding) viewBinding10).loanAmountInput;
                Intrinsics.checkNotNullExpressionValue(inputView, "binding!!.loanAmountInput");
                // checkNotEmpty runs on all three fields before the combined test, so each field
                // is checked even when an earlier one is empty.
                boolean amountFilled = InputView.checkNotEmpty(inputView);
                ViewBinding viewBinding11 = activity.binding;
                Intrinsics.checkNotNull(viewBinding11);
                InputView inputView2 = ((LoanFormBinding) viewBinding11).loanTermInput;
                Intrinsics.checkNotNullExpressionValue(inputView2, "binding!!.loanTermInput");
                boolean termFilled = InputView.checkNotEmpty(inputView2);
                ViewBinding viewBinding12 = activity.binding;
                Intrinsics.checkNotNull(viewBinding12);
                InputView inputView3 = ((LoanFormBinding) viewBinding12).interestRateInput;
                Intrinsics.checkNotNullExpressionValue(inputView3, "binding!!.interestRateInput");
                boolean rateFilled = InputView.checkNotEmpty(inputView3);
                // Ranges are parsed only when all three fields are filled. With any field empty,
                // this branch does nothing further.
                if (amountFilled && termFilled && rateFilled) {
                    // valid collects every failure instead of stopping at the first, so all bad
                    // fields show their error in one pass.
                    boolean valid = true;
                    ViewBinding viewBinding13 = activity.binding;
                    Intrinsics.checkNotNull(viewBinding13);
                    boolean amountInRange = false;
                    // Amount passes when it is non-zero and at most 999999999990: 0 and
                    // 1000000000000 fail, and 25000 passes. The upper test uses double precision
                    // and the zero test uses float.
                    if (!(Double.parseDouble(((LoanFormBinding) viewBinding13).loanAmountInput.getText()) > 999999999990.0d)) {
                        ViewBinding viewBinding14 = activity.binding;
                        Intrinsics.checkNotNull(viewBinding14);
                        amountInRange = Float.parseFloat(((LoanFormBinding) viewBinding14).loanAmountInput.getText()) != 0.0f;
                    }
                    if (!amountInRange) {
                        ViewBinding viewBinding15 = activity.binding;
                        Intrinsics.checkNotNull(viewBinding15);
                        ((LoanFormBinding) viewBinding15).loanAmountInput.showError();
                        valid = false;
                    }
                    ViewBinding viewBinding16 = activity.binding;
                    Intrinsics.checkNotNull(viewBinding16);
                    boolean rateInRange = false;
                    // Rate passes from 0.01 to 99 inclusive: 0.005 and 99.5 fail, and 7.5 passes.
                    if (!(Float.parseFloat(((LoanFormBinding) viewBinding16).interestRateInput.getText()) > 99.0f)) {
                        ViewBinding viewBinding17 = activity.binding;
                        Intrinsics.checkNotNull(viewBinding17);
                        rateInRange = !(Float.parseFloat(((LoanFormBinding) viewBinding17).interestRateInput.getText()) < 0.01f);
                    }
                    if (!rateInRange) {
                        ViewBinding viewBinding18 = activity.binding;
                        Intrinsics.checkNotNull(viewBinding18);
                        ((LoanFormBinding) viewBinding18).interestRateInput.showError();
                        valid = false;
                    }
                    boolean termInRange = false;
                    // The term limit depends on termUnit. With months the term must be non-zero
                    // and at most 360; with any other unit it must be non-zero and at most 30. So
                    // 120 passes in months but fails otherwise.
                    if (Intrinsics.areEqual(activity.termUnit, activity.getResources().getString(R.string.months))) {
                        ViewBinding viewBinding19 = activity.binding;
                        Intrinsics.checkNotNull(viewBinding19);
                        if (!(Float.parseFloat(((LoanFormBinding) viewBinding19).loanTermInput.getText()) > 360.0f)) {
                            ViewBinding viewBinding20 = activity.binding;
                            Intrinsics.checkNotNull(viewBinding20);
                            termInRange = Float.parseFloat(((LoanFormBinding) viewBinding20).loanTermInput.getText()) != 0.0f;
                        }
                    } else {
                        ViewBinding viewBinding21 = activity.binding;
                        Intrinsics.checkNotNull(viewBinding21);
                        if (!(Float.parseFloat(((LoanFormBinding) viewBinding21).loanTermInput.getText()) > 30.0f)) {
                            ViewBinding viewBinding22 = activity.binding;
                            Intrinsics.checkNotNull(viewBinding22);
                            termInRange = Float.parseFloat(((LoanFormBinding) viewBinding22).loanTermInput.getText()) != 0.0f;
                        }
                    }
                    if (!termInRange) {
                        ViewBinding viewBinding23 = activity.binding;
                        Intrinsics.checkNotNull(viewBinding23);
                        ((LoanFormBinding) viewBinding23).loanTermInput.showError();
                        valid = false;
                    }
                    if (valid) {
                        // These assignments change the shared AdUnits.interOthersPool object,
                        // which PersonalResultClickListener also passes on. They set its
                        // loadingText, showLoading and delayMillis (2000).
                        IntersAdPool adRequest2 = AdUnits.interOthersPool;
                        String string2 = activity.getString(R.string.ads_coming_next);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(com.example.base\u2026R.string.ads_coming_next)");
                                                adRequest2.getClass();
                        adRequest2.loadingText = string2;
                        adRequest2.showLoading = true;
                        adRequest2.delayMillis = 2000;
                        // The ad flag needs both the global ads switch and the next-interstitial
                        // switch. PersonalLoanSaveCallback is handed over as the callback, and
                        // "Personal_Next" is the label.
                        activity.showInterstitialThen("Personal_Next", AppPreferences.isAdsEnabled() && AppPreferences.isNextInterEnabled(), adRequest2, new PersonalLoanSaveCallback(activity));
                    }
                }
                return;
            }
            default: {
                // Pick the loan start date, not earlier than today
                int defaultIndex = PersonalLoanActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewBinding viewBinding24 = activity.binding;
                Intrinsics.checkNotNull(viewBinding24);
                ((LoanFormBinding) viewBinding24).loanAmountInput.hideError();
                ViewBinding viewBinding25 = activity.binding;
                Intrinsics.checkNotNull(viewBinding25);
                ((LoanFormBinding) viewBinding25).loanTermInput.hideError();
                ViewBinding viewBinding26 = activity.binding;
                Intrinsics.checkNotNull(viewBinding26);
                ((LoanFormBinding) viewBinding26).interestRateInput.hideError();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, which is what DatePickerDialog expects, so today is preselected.
                Calendar instance = Calendar.getInstance();
                int year = instance.get(1);
                int month = instance.get(2);
                int day = instance.get(5);
                // The chosen date is delivered to StartDateSetListener, built with this activity
                // and 1.
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new StartDateSetListener(activity, 1), year, month, day);
                // A minimum of the current time still allows today but blocks every earlier day.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
                return;
            }
        }
    }
}
