/*
 * Handles every click on the fixed-deposit input screen through one listener, where the
 * constructor's kind picks the action. Kind 0 goes back. Kind 1 resets the form to the base
 * currency and today's date. Kind 2 opens a compounding-count popup under tvNumberOfTimes. Kind 3
 * opens a start-date picker. Any other kind validates the amount, rate and tenure before an
 * interstitial. All state lives on the activity (binding, currency, startDate, tenureUnit), so
 * binding must be set before any click arrives, or the checkNotNull calls throw.
 */
package currency.converter.exchange.ui.activity.pixed;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import currency.converter.exchange.R;
import currency.converter.exchange.ads.AdUnits;
import currency.converter.exchange.ui.activity.car.StartDateSetListener;
import currency.converter.exchange.utils.InputView;

import androidx.core.content.res.ResourcesCompat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import currency.converter.exchange.data.CurrencyCatalog;

import ui.binding.FixedDepositBinding;

import app.helpers.DismissClickListener;
import app.helpers.DurationClickListener;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import adpools.IntersAdPool;

import prefs.AppPreferences;

/**
 * Each instance is bound to one view, and onClick branches only on kind, so any kind outside 0 to
 * 3 lands in the validation branch.
 */
public final class FixedDepositClickHandler implements View.OnClickListener {
    // Selects which of the screen's click actions this shared listener performs.
    public final int kind;
    /**
     * Every branch reads or writes this screen's fields directly instead of keeping state here.
     */
    public final FixedDepositActivity activity;

    public FixedDepositClickHandler(FixedDepositActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        // Only the rate check can set this to true, and the tenure check can only set it back to
        // false, so the ad step runs only when all three range checks pass.
        boolean inputsValid = false;
        FixedDepositActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int defaultIndex = FixedDepositActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Going through the dispatcher lets any registered back callbacks run instead of
                // finishing the activity directly.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                int defaultIndex = FixedDepositActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Reloads the currency from the saved base code so that the amount field's unit
                // label and formatting match it after the reset.
                activity.currency = CurrencyCatalog.currencyOrDefault(AppPreferences.getBaseCurrencyCode());
                ViewBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).btnInvestmentAmount.setActionUnit(activity.currency.getCode());
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                InputView inputView = ((FixedDepositBinding) binding).btnInvestmentAmount;
                if (inputView != null) {
                    inputView.setCurrency(activity.currency);
                }
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).tvNumberOfTimes.setText("1");
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).btnTenure.setText("");
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).btnInterestRate.setText("");
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).btnInvestmentAmount.setText("");
                // The medium style makes the label follow the device locale. startDate
                // below keeps a fixed pattern, so both must be set together.
                String displayDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date());
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).tvTime.setText(displayDate);
                // Stored as zero-padded day/month/year, whatever the locale shown in tvTime.
                String format = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"dd/MM/yyyy\").format(Date())");
                // startDate keeps the fixed form; for example, day 5 of month 3 becomes "05/03/"
                // followed by the four-digit year.
                activity.startDate = format;
                return;
            }
            case 2: {
                int defaultIndex = FixedDepositActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                TextView tvNumberOfTimes = ((FixedDepositBinding) binding).tvNumberOfTimes;
                Intrinsics.checkNotNullExpressionValue(tvNumberOfTimes, "binding!!.tvNumberOfTimes");
                // A kind-1 input callback writes whatever value it receives in onSelected straight
                // into tvNumberOfTimes.
                FixedDepositInputCallback durationSelector = new FixedDepositInputCallback(activity, 1);
                PopupWindow popupWindow = new PopupWindow(activity);
                // Being outside-touchable and focusable lets a tap outside the popup or the back
                // key close it.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_number_of_times_interest, null);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                Resources resources = inflate.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // Converts 170dp to pixels, rounded to the nearest pixel. At density 2.0, 340.0 +
                // 0.5 truncates to 340. At density 1.5, 255.0 + 0.5 truncates to 255.
                popupWindow.setHeight((int) ((resources.getDisplayMetrics().density * 170.0f) + 0.5f));
                popupWindow.setContentView(inflate);
                ((TextView) popupWindow.getContentView().findViewById(R.id.btn_1)).setOnClickListener(new DurationClickListener(durationSelector, popupWindow, 0));
                ((TextView) popupWindow.getContentView().findViewById(R.id.btn_4)).setOnClickListener(new DurationClickListener(durationSelector, popupWindow, 1));
                ((TextView) popupWindow.getContentView().findViewById(R.id.btn_12)).setOnClickListener(new DurationClickListener(durationSelector, popupWindow, 2));
                ((RelativeLayout) popupWindow.getContentView().findViewById(R.id.viewLoadConfig)).setOnClickListener(new DismissClickListener(popupWindow, 2));
                Resources resources2 = activity.getResources();
                Resources.Theme theme = activity.getTheme();
                popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(resources2, R.drawable.background_transparent, theme));
                // Anchors the popup below tvNumberOfTimes, aligned to its left edge.
                popupWindow.showAsDropDown(tvNumberOfTimes);
                return;
            }
            case 3: {
                int defaultIndex = FixedDepositActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).btnInvestmentAmount.clearError();
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).btnInterestRate.clearError();
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).btnTenure.clearError();
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, which is
                // the month numbering DatePickerDialog expects.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new StartDateSetListener(activity, 2), year, month, day);
                // The minimum is the current instant, so days before today are disabled while
                // today itself stays selectable.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
                return;
            }
            default: {
                int defaultIndex = FixedDepositActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).btnTenure.clearError();
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).btnInterestRate.clearError();
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((FixedDepositBinding) binding).btnInvestmentAmount.clearError();
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                InputView btnTenure = ((FixedDepositBinding) binding).btnTenure;
                Intrinsics.checkNotNullExpressionValue(btnTenure, "binding!!.btnTenure");
                // All three checks run before they are combined, so each field is evaluated even
                // when an earlier one fails.
                boolean tenureValid = InputView.isValid(btnTenure);
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                InputView btnInterestRate = ((FixedDepositBinding) binding).btnInterestRate;
                Intrinsics.checkNotNullExpressionValue(btnInterestRate, "binding!!.btnInterestRate");
                boolean rateValid = InputView.isValid(btnInterestRate);
                binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                InputView btnInvestmentAmount = ((FixedDepositBinding) binding).btnInvestmentAmount;
                Intrinsics.checkNotNullExpressionValue(btnInvestmentAmount, "binding!!.btnInvestmentAmount");
                boolean amountValid = InputView.isValid(btnInvestmentAmount);
                // If any basic check fails, the method returns without running the range checks or
                // the ad.
                if (tenureValid && rateValid && amountValid) {
                    binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    // Amounts above 999,999,999,999 are marked. The result is carried into
                    // inputsValid by the rate block below, so a too-large amount blocks the ad
                    // even when the rate is fine.
                    boolean amountInRange = !(Double.parseDouble(((FixedDepositBinding) binding).btnInvestmentAmount.getText()) > 9.99999999999E11d);
                    if (!amountInRange) {
                        binding = activity.binding;
                        Intrinsics.checkNotNull(binding);
                        ((FixedDepositBinding) binding).btnInvestmentAmount.showError();
                    }
                    binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    // The break skips showError when the rate lies within 0.01 to 99 inclusive.
                    // Otherwise control falls through, marks the rate field and leaves inputsValid
                    // false. For example, 7.5 passes while 0 or 120 fails.
                    rateCheck:
                    {
                        if (!(Float.parseFloat(((FixedDepositBinding) binding).btnInterestRate.getText()) > 99.0f)) {
                            binding = activity.binding;
                            Intrinsics.checkNotNull(binding);
                            if (!(Float.parseFloat(((FixedDepositBinding) binding).btnInterestRate.getText()) < 0.01f)) {
                                inputsValid = amountInRange;
                                break rateCheck;
                            }
                        }
                        binding = activity.binding;
                        Intrinsics.checkNotNull(binding);
                        ((FixedDepositBinding) binding).btnInterestRate.showError();
                    }
                    // The tenure limit depends on the unit: 360 when tenureUnit equals the months
                    // string, 30 otherwise. For example, 400 months fails, while 25 in the other
                    // unit passes.
                    if (Intrinsics.areEqual(activity.tenureUnit, activity.getResources().getString(R.string.months))) {
                        binding = activity.binding;
                        Intrinsics.checkNotNull(binding);
                        if (Float.parseFloat(((FixedDepositBinding) binding).btnTenure.getText()) > 360.0f) {
                            binding = activity.binding;
                            Intrinsics.checkNotNull(binding);
                            ((FixedDepositBinding) binding).btnTenure.showError();
                            inputsValid = false;
                        }
                    } else {
                        binding = activity.binding;
                        Intrinsics.checkNotNull(binding);
                        if (Float.parseFloat(((FixedDepositBinding) binding).btnTenure.getText()) > 30.0f) {
                            binding = activity.binding;
                            Intrinsics.checkNotNull(binding);
                            ((FixedDepositBinding) binding).btnTenure.showError();
                            inputsValid = false;
                        }
                    }
                    if (inputsValid) {
                        // Sets up the shared pool before use, with the loading message, the
                        // loading flag and a 2000 ms delay. These values stay on the pool for
                        // later callers.
                        IntersAdPool request = AdUnits.interOthersPool;
                        String string = activity.getString(R.string.ads_coming_next);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(com.fenvano.base\u2026R.string.ads_coming_next)");
                        // Calling getClass() works as a null check on the static pool, throwing if
                        // it is null.
                        request.getClass();
                        request.loadingText = string;
                        request.showLoading = true;
                        request.delayMillis = 2000L;
                        // The boolean is true only when both the premium and the trial checks
                        // hold. FixedDepositSaveCallback is passed as the continuation under the
                        // tag FixedDeposit_Next.
                        activity.showInterstitialThen("FixedDeposit_Next", AppPreferences.isPremiumUser() && AppPreferences.isTrialActive(), request, new FixedDepositSaveCallback(activity));
                    }
                    return;
                }
                return;
            }
        }
    }
}
