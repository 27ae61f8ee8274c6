/*
 * Handles taps on the recurring deposit form. The int mode given at construction picks the action:
 * 0 goes back, 1 resets the form to the saved currency and today's date, 2 opens a start-date
 * picker, and any other value validates the form and moves on. Every branch reads and writes the
 * RecurringDepositActivity it was built with, mainly its binding fields, currency, timeStart and
 * tenureTime. The submit branch repeats the range checks that RecurringDepositFormCallback.clear
 * runs per field, but it flags every failing field at once instead of stopping at the first. When
 * all checks pass it hands off to the activity's interstitial helper with a
 * RecurringDepositResultCallback.
 */
package currency.converter.exchange.ui.activity.recurring;

import android.app.DatePickerDialog;
import android.view.View;
import currency.converter.exchange.data.CurrencyCatalog;

import currency.converter.exchange.R;
import currency.converter.exchange.ads.AdUnits;
import currency.converter.exchange.ui.activity.car.StartDateSetListener;
import currency.converter.exchange.utils.InputView;

import adpools.IntersAdPool;

import ui.binding.RecurringDepositBinding;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import prefs.AppPreferences;

import androidx.viewbinding.ViewBinding;

public final class RecurringDepositClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. Values other than 0, 1 and 2 all run the submit branch in the default
     * case.
     */
    public final int mode;
    public final RecurringDepositActivity activity;

    public RecurringDepositClickListener(RecurringDepositActivity recurringDepositActivity, int mode) {
        this.mode = mode;
        this.activity = recurringDepositActivity;
    }

    @Override
    public final void onClick(View view) {
        // Starts true and is only ever set to false by the range checks in the submit branch, so
        // any single failing check is enough to stop the hand-off.
        boolean valid = true;
        final RecurringDepositActivity recurringDepositActivity = this.activity;
        switch (this.mode) {
            case 0:
                int backIndex = RecurringDepositActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(recurringDepositActivity, "this$0");
                // Goes through the back-press dispatcher, so back callbacks registered on the
                // activity run the same way as for the system back button.
                recurringDepositActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                int resetIndex = RecurringDepositActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(recurringDepositActivity, "this$0");
                // The currency is reloaded from the code saved in AppPreferences, which replaces
                // any currency picked earlier on this screen.
                recurringDepositActivity.currency = CurrencyCatalog.currencyOrDefault(AppPreferences.getSelectedCurrencyCode());
                ViewBinding viewBinding = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((RecurringDepositBinding) viewBinding).tenureField.setText("");
                ViewBinding viewBinding2 = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((RecurringDepositBinding) viewBinding2).expectedField.setText("");
                ViewBinding viewBinding3 = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((RecurringDepositBinding) viewBinding3).amountField.setText("");
                ViewBinding viewBinding4 = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((RecurringDepositBinding) viewBinding4).amountField.setActionUnit(recurringDepositActivity.currency.getCode());
                ViewBinding viewBinding5 = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding5);
                InputView amountView = ((RecurringDepositBinding) viewBinding5).amountField;
                if (amountView != null) {
                    amountView.setCurrency(recurringDepositActivity.currency);
                }
                ViewBinding viewBinding6 = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding6);
                ((RecurringDepositBinding) viewBinding6).startDateField.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()));
                recurringDepositActivity.timeStart = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                return;
            case 2:
                int dateIndex = RecurringDepositActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(recurringDepositActivity, "this$0");
                ViewBinding viewBinding7 = recurringDepositActivity.binding;
                // Clears old errors on all three inputs before the picker opens.
                Intrinsics.checkNotNull(viewBinding7);
                ((RecurringDepositBinding) viewBinding7).amountField.clearError();
                ViewBinding viewBinding8 = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding8);
                ((RecurringDepositBinding) viewBinding8).expectedField.clearError();
                ViewBinding viewBinding9 = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding9);
                ((RecurringDepositBinding) viewBinding9).tenureField.clearError();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH, so the
                // picker opens on today.
                Calendar instance = Calendar.getInstance();
                int year = instance.get(1);
                int month = instance.get(2);
                int day = instance.get(5);
                // The chosen date is delivered to a StartDateSetListener built with this activity
                // and mode 3.
                DatePickerDialog datePickerDialog = new DatePickerDialog(recurringDepositActivity, new StartDateSetListener(recurringDepositActivity, 3), year, month, day);
                // Using the current time as the minimum keeps days before today from being picked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
                return;
            default:
                int nextIndex = RecurringDepositActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(recurringDepositActivity, "this$0");
                // Old errors are cleared first, so only problems found in this pass are shown.
                ViewBinding viewBinding10 = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding10);
                ((RecurringDepositBinding) viewBinding10).tenureField.clearError();
                ViewBinding viewBinding11 = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding11);
                ((RecurringDepositBinding) viewBinding11).expectedField.clearError();
                ViewBinding viewBinding12 = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding12);
                ((RecurringDepositBinding) viewBinding12).amountField.clearError();
                ViewBinding viewBinding13 = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding13);
                InputView tenureInput = ((RecurringDepositBinding) viewBinding13).tenureField;
                Intrinsics.checkNotNullExpressionValue(tenureInput, "binding!!.btnTenure");
                // The three validate results are stored before being combined, so every field is
                // validated even when an earlier one fails. Joining the calls with a short-circuit
                // && would skip the later ones.
                boolean tenureValid = InputView.validate(tenureInput);
                ViewBinding viewBinding14 = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding14);
                InputView expectedInput = ((RecurringDepositBinding) viewBinding14).expectedField;
                Intrinsics.checkNotNullExpressionValue(expectedInput, "binding!!.btnExpected");
                boolean expectedValid = InputView.validate(expectedInput);
                ViewBinding viewBinding15 = recurringDepositActivity.binding;
                Intrinsics.checkNotNull(viewBinding15);
                InputView investmentInput = ((RecurringDepositBinding) viewBinding15).amountField;
                Intrinsics.checkNotNullExpressionValue(investmentInput, "binding!!.btnInvesmentAmount");
                boolean amountValid = InputView.validate(investmentInput);
                // Numeric parsing below is reached only when all three fields passed validate. If
                // any failed, the method returns without running a range check.
                if (tenureValid && expectedValid && amountValid) {
                    ViewBinding viewBinding16 = recurringDepositActivity.binding;
                    Intrinsics.checkNotNull(viewBinding16);
                    // Amounts above 999,999,999,999 are refused. For example, 1,000,000,000,000 is
                    // flagged and 50,000 passes.
                    if (Double.parseDouble(((RecurringDepositBinding) viewBinding16).amountField.getText()) > 999999999999.0d) {
                        ViewBinding viewBinding17 = recurringDepositActivity.binding;
                        Intrinsics.checkNotNull(viewBinding17);
                        ((RecurringDepositBinding) viewBinding17).amountField.showError();
                        valid = false;
                    }
                    ViewBinding viewBinding18 = recurringDepositActivity.binding;
                    Intrinsics.checkNotNull(viewBinding18);
                    // The expected rate must lie between 0.01 and 99 inclusive, and the lower
                    // bound is parsed only when the upper one holds. Example: 99.5 fails the upper
                    // bound, 0.005 fails the lower, and 8.5 passes both.
                    boolean expectedOutOfRange = Float.parseFloat(((RecurringDepositBinding) viewBinding18).expectedField.getText()) > 99.0f;
                    if (!expectedOutOfRange) {
                        ViewBinding viewBinding19 = recurringDepositActivity.binding;
                        Intrinsics.checkNotNull(viewBinding19);
                        expectedOutOfRange = Float.parseFloat(((RecurringDepositBinding) viewBinding19).expectedField.getText()) < 0.01f;
                    }
                    if (expectedOutOfRange) {
                        ViewBinding viewBinding20 = recurringDepositActivity.binding;
                        Intrinsics.checkNotNull(viewBinding20);
                        ((RecurringDepositBinding) viewBinding20).expectedField.showError();
                        valid = false;
                    }
                    // The tenure limit depends on tenureTime: 360 when it equals the localized
                    // months string, and 30 for any other value. Example: 48 passes in months but
                    // is flagged otherwise.
                    if (Intrinsics.areEqual(recurringDepositActivity.tenureTime, recurringDepositActivity.getResources().getString(R.string.months))) {
                        ViewBinding viewBinding21 = recurringDepositActivity.binding;
                        Intrinsics.checkNotNull(viewBinding21);
                        if (Float.parseFloat(((RecurringDepositBinding) viewBinding21).tenureField.getText()) > 360.0f) {
                            ViewBinding viewBinding22 = recurringDepositActivity.binding;
                            Intrinsics.checkNotNull(viewBinding22);
                            ((RecurringDepositBinding) viewBinding22).tenureField.showError();
                            valid = false;
                        }
                    } else {
                        ViewBinding viewBinding23 = recurringDepositActivity.binding;
                        Intrinsics.checkNotNull(viewBinding23);
                        if (Float.parseFloat(((RecurringDepositBinding) viewBinding23).tenureField.getText()) > 30.0f) {
                            ViewBinding viewBinding24 = recurringDepositActivity.binding;
                            Intrinsics.checkNotNull(viewBinding24);
                            ((RecurringDepositBinding) viewBinding24).tenureField.showError();
                            valid = false;
                        }
                    }
                    // Zero, as an amount or a tenure, is refused as the field check refuses it.
                    RecurringDepositBinding fields = (RecurringDepositBinding) recurringDepositActivity.binding;
                    // This is an exact test on the parsed value, so 0 and 0.00 are both flagged.
                    if (Double.parseDouble(fields.amountField.getText()) == 0.0d) {
                        fields.amountField.showError();
                        valid = false;
                    }
                    if (Float.parseFloat(fields.tenureField.getText()) == 0.0f) {
                        fields.tenureField.showError();
                        valid = false;
                    }
                    // Reached with true only when no check above failed. Otherwise the fields keep
                    // the errors just shown and nothing else happens.
                    if (valid) {
                        // The interstitial pool held in AdUnits is changed in place. Its loading
                        // text, loading flag and 2000 ms delay stay set on that object after this
                        // call.
                        IntersAdPool adRequestConfig = AdUnits.interOthersPool;
                        String string = recurringDepositActivity.getString(R.string.ads_coming_next);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(com.example.base\u2026R.string.ads_coming_next)");
                        adRequestConfig.loadingText = string;
                        adRequestConfig.showLoading = true;
                        adRequestConfig.delayMillis = 2000L;
                        // Passes the placement tag, a flag combining isPremium and isAdsAllowed,
                        // the configured pool and a RecurringDepositResultCallback for this
                        // activity to the activity's interstitial helper.
                        recurringDepositActivity.showInterstitialThen("RecurringDeposit_Next", AppPreferences.isPremium() && AppPreferences.isAdsAllowed(), adRequestConfig, new RecurringDepositResultCallback(recurringDepositActivity));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
