/*
 * Handles the clicks of the car loan form, using one listener class whose action number picks the
 * job: going back, resetting the form, checking the inputs before moving on, or opening the
 * start-date picker. Every branch works through the CarLoanActivity it holds, reading and writing
 * its binding, currency, termUnit and startDate fields. The reset branch must set currency and
 * termUnit before the unit labels read them. The check branch reads termUnit to choose the term
 * limit. Only when every check passes does the check branch hand the activity's
 * showInterstitialThen a configured ad pool and an OpenPlanCallback.
 */
package currency.converter.exchange.ui.activity.car;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import adpools.IntersAdPool;
import ui.binding.LoanFormBinding;
import kotlin.jvm.internal.Intrinsics;
import currency.converter.exchange.R;
import currency.converter.exchange.ads.AdUnits;
import currency.converter.exchange.utils.InputView;
import currency.converter.exchange.data.CurrencyCatalog;
import prefs.AppPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CarLoanClickListener implements View.OnClickListener {

    /**
     * Activity whose binding and loan fields every branch reads or changes.
     */
    public final CarLoanActivity activity;
    /**
     * Picks the branch in onClick: 0 goes back, 1 resets the form, 2 checks the inputs and moves
     * on, and any other value opens the date picker.
     */
    public final int action;

    public CarLoanClickListener(CarLoanActivity carLoanActivity, int i) {
        this.action = i;
        this.activity = carLoanActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewBinding viewBinding;
        switch (this.action) {
            case 0: {
                CarLoanActivity carLoanActivity = this.activity;
                int i = CarLoanActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(carLoanActivity, "this$0");
                // Goes through the back-press dispatcher rather than finishing directly, so any
                // registered back callbacks still get the event.
                carLoanActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                CarLoanActivity carLoanActivity = this.activity;
                int i = CarLoanActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(carLoanActivity, "this$0");
                // The currency is reloaded from the saved selection, with currencyOrDefault
                // covering a code that does not resolve, and the term unit goes back to months;
                // both must be assigned before setActionUnit reads them below.
                carLoanActivity.currency = CurrencyCatalog.currencyOrDefault(AppPreferences.getSelectedCode());
                carLoanActivity.termUnit = carLoanActivity.getResources().getString(R.string.months);
                // The binding is fetched again before each use, and checkNotNull throws a
                // NullPointerException if the activity has none, so this branch must only run
                // while the view is bound.
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).interestRateInput.setText("");
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).loanAmountInput.setText("");
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).loanTermInput.setText("");
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).loanAmountInput.setActionUnit(carLoanActivity.currency.getCode());
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).loanTermInput.setActionUnit(carLoanActivity.termUnit);
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                LoanFormBinding loanFormBinding = (LoanFormBinding) viewBinding;
                // The medium style makes the visible date follow the device locale,
                // while startDate always uses the fixed dd/MM/yyyy pattern.
                DateFormat dateInstance = DateFormat.getDateInstance(DateFormat.MEDIUM);
                Date date = new Date();
                loanFormBinding.tvTime.setText(dateInstance.format(date));
                // Kept apart from the shown text, so code that reads startDate always gets a
                // two-digit day, two-digit month and four-digit year, whatever the locale.
                String startDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                Intrinsics.checkNotNullExpressionValue(startDate, "SimpleDateFormat(\"dd/MM/yyyy\").format(Date())");
                carLoanActivity.startDate = startDate;
                return;
            }
            case 2: {
                CarLoanActivity carLoanActivity = this.activity;
                int i = CarLoanActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(carLoanActivity, "this$0");
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).loanAmountInput.clearError();
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).loanTermInput.clearError();
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).interestRateInput.clearError();
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                InputView amountView = ((LoanFormBinding) viewBinding).loanAmountInput;
                Intrinsics.checkNotNullExpressionValue(amountView, "binding!!.loanAmountInput");
                // Each field is validated on its own line before the combined test, so a failed
                // amount does not skip validating term and interest, as a chained && would.
                boolean amountValid = InputView.validate(amountView);
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                InputView termView = ((LoanFormBinding) viewBinding).loanTermInput;
                Intrinsics.checkNotNullExpressionValue(termView, "binding!!.loanTermInput");
                boolean termValid = InputView.validate(termView);
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                InputView interestView = ((LoanFormBinding) viewBinding).interestRateInput;
                Intrinsics.checkNotNullExpressionValue(interestView, "binding!!.interestRateInput");
                boolean interestValid = InputView.validate(interestView);
                // The range checks parse the text as numbers, and they run only once all three
                // validate calls have returned true.
                if (amountValid && termValid && interestValid) {
                    // Range checks: every field out of range is flagged, and any failure stops here
                    boolean valid = true;
                    viewBinding = carLoanActivity.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    // The amount must be non-zero and at most 999,999,999,999, so 0 is flagged and
                    // 25000 passes. The upper test parses as a double, which holds this
                    // twelve-digit bound exactly where a float would round it.
                    if (Double.parseDouble(((LoanFormBinding) viewBinding).loanAmountInput.getText()) > 9.99999999999E11d
                            || Float.parseFloat(((LoanFormBinding) viewBinding).loanAmountInput.getText()) == 0.0f) {
                        viewBinding = carLoanActivity.binding;
                        Intrinsics.checkNotNull(viewBinding);
                        ((LoanFormBinding) viewBinding).loanAmountInput.showError();
                        valid = false;
                    }
                    viewBinding = carLoanActivity.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    // Interest must lie between 0.01 and 99 inclusive: 99 passes, while 99.5 and
                    // 0.005 are flagged.
                    if (Float.parseFloat(((LoanFormBinding) viewBinding).interestRateInput.getText()) > 99.0f
                            || Float.parseFloat(((LoanFormBinding) viewBinding).interestRateInput.getText()) < 0.01f) {
                        viewBinding = carLoanActivity.binding;
                        Intrinsics.checkNotNull(viewBinding);
                        ((LoanFormBinding) viewBinding).interestRateInput.showError();
                        valid = false;
                    }
                    // The unit string is compared with the months resource, and any other value
                    // gets the 30 limit.
                    boolean inMonths = Intrinsics.areEqual(carLoanActivity.termUnit, carLoanActivity.getResources().getString(R.string.months));
                    viewBinding = carLoanActivity.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    if (inMonths) {
                        // In months the term must be non-zero and at most 360, so 360 passes and
                        // 361 or 0 is flagged; a fraction such as 0.5 passes.
                        if (Float.parseFloat(((LoanFormBinding) viewBinding).loanTermInput.getText()) > 360.0f
                                || Float.parseFloat(((LoanFormBinding) viewBinding).loanTermInput.getText()) == 0.0f) {
                            viewBinding = carLoanActivity.binding;
                            Intrinsics.checkNotNull(viewBinding);
                            ((LoanFormBinding) viewBinding).loanTermInput.showError();
                            valid = false;
                        }
                    } else {
                        // In any other unit the cap is 30, so 30 passes and 31 is flagged.
                        if (Float.parseFloat(((LoanFormBinding) viewBinding).loanTermInput.getText()) > 30.0f
                                || Float.parseFloat(((LoanFormBinding) viewBinding).loanTermInput.getText()) == 0.0f) {
                            viewBinding = carLoanActivity.binding;
                            Intrinsics.checkNotNull(viewBinding);
                            ((LoanFormBinding) viewBinding).loanTermInput.showError();
                            valid = false;
                        }
                    }
                    if (valid) {
                        // These fields are set on the shared AdUnits.interOthersPool object
                        // itself, not on a copy, so later users of that pool see this loading
                        // text, the loading flag and the 2000 ms delay.
                        IntersAdPool adRequest = AdUnits.interOthersPool;
                        adRequest.loadingText = carLoanActivity.getString(R.string.ads_coming_next);
                        adRequest.showLoading = true;
                        adRequest.delayMillis = 2000L;
                        // This flag is true only when both the premium and the ads-removed
                        // preferences are set; it is passed with the Car_Next tag and an
                        // OpenPlanCallback bound to this activity.
                        boolean z = AppPreferences.isPremium() && AppPreferences.isAdsRemoved();
                        carLoanActivity.showInterstitialThen("Car_Next", z, adRequest, new OpenPlanCallback(carLoanActivity));
                    }
                }
                return;
            }
            default: {
                CarLoanActivity carLoanActivity = this.activity;
                int i = CarLoanActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(carLoanActivity, "this$0");
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).loanAmountInput.clearError();
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).loanTermInput.clearError();
                viewBinding = carLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoanFormBinding) viewBinding).interestRateInput.clearError();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and the month is
                // zero-based as DatePickerDialog expects, so the picker opens on today.
                Calendar instance = Calendar.getInstance();
                int year = instance.get(1);
                int month = instance.get(2);
                int day = instance.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(carLoanActivity, new StartDateSetListener(carLoanActivity, 0), year, month, day);
                // The current time is the earliest selectable day, so past start dates cannot be
                // picked; the chosen date goes to StartDateSetListener with selector 0.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
                return;
            }
        }
    }
}
