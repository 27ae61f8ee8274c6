/*
 * Handles the clicks on the business loan screen, with the listener's type choosing one of four
 * actions: 0 goes back, 1 resets the form, 2 opens the payment-frequency popup, and any other
 * value submits. Every branch works on the shared BusinessLoanActivity, reading or writing its
 * binding, currency and termTime fields. Reset assigns currency and termTime first because the
 * input fields then read them. Submit clears old errors, runs each field's validate(), and applies
 * the same range bounds as BusinessInputListener. Only when every field passes does it show an
 * interstitial from the shared pool, after which OpenBusinessPlanCallback continues.
 */
package currency.converter.exchange.ui.activity.business;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.helpers.DismissClickListener;
import app.helpers.FrequencyClickListener;

import currency.converter.exchange.R;
import currency.converter.exchange.ads.AdUnits;
import currency.converter.exchange.utils.InputView;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.res.ResourcesCompat;

import adpools.IntersAdPool;

import currency.converter.exchange.data.CurrencyCatalog;

import prefs.AppPreferences;

import ui.binding.BusinessLoanBinding;

public final class BusinessLoanClickListener implements View.OnClickListener {
    /**
     * Screen whose fields and binding every branch reads; its binding must be non-null when a
     * branch that touches it runs.
     */
    public final BusinessLoanActivity activity;
    /**
     * Picks the onClick branch; 3, any larger value and any negative value all take the submit
     * path.
     */
    public final int type;

    public BusinessLoanClickListener(BusinessLoanActivity businessLoanActivity, int i) {
        this.type = i;
        this.activity = businessLoanActivity;
    }

    /**
     * Each step reads the binding afresh and asserts it is non-null; the checkNotNullParameter
     * calls only guard the activity reference.
     */
    @Override
    public final void onClick(View v) {
        int i = this.type;
        // Pass flag for the submit path: it starts at 1 and is set to 0 by any failing range
        // check, so one failure is enough to stop before the ad.
        int i2 = 1;
        BusinessLoanActivity businessLoanActivity = this.activity;
        switch (i) {
            case 0:
                int i3 = BusinessLoanActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(businessLoanActivity, "this$0");
                // Routes through the back dispatcher, so any registered back callbacks run before
                // the activity would close.
                businessLoanActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                int i4 = BusinessLoanActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(businessLoanActivity, "this$0");
                // The currency comes from the stored selected code, resolved through
                // CurrencyCatalog.currencyOrDefault.
                String str = AppPreferences.getSelectedCode();
                businessLoanActivity.currency = CurrencyCatalog.currencyOrDefault(str);
                String string = businessLoanActivity.getResources().getString(R.string.years);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.years)");
                // termTime must be assigned before the tenure field's unit is set below, because
                // that call reads it.
                businessLoanActivity.termTime = string;
                // The currency was assigned above, before loanAmountInput reads its unit and currency
                // here. Reordering would show the previous currency.
                ViewBinding viewBinding = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((BusinessLoanBinding) viewBinding).loanAmountInput.setText("");
                ViewBinding viewBinding2 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((BusinessLoanBinding) viewBinding2).loanAmountInput.setActionUnit(businessLoanActivity.currency.getUnit());
                ViewBinding viewBinding3 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((BusinessLoanBinding) viewBinding3).loanAmountInput.setCurrency(businessLoanActivity.currency);
                ViewBinding viewBinding4 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((BusinessLoanBinding) viewBinding4).interestRateInput.setText("");
                ViewBinding viewBinding5 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((BusinessLoanBinding) viewBinding5).loanTenureInput.setText("");
                ViewBinding viewBinding6 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding6);
                ((BusinessLoanBinding) viewBinding6).loanTenureInput.setUnit(businessLoanActivity.termTime);
                ViewBinding viewBinding7 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding7);
                // The payment frequency goes back to monthly while the term unit goes back to years.
                String string2 = businessLoanActivity.getResources().getString(R.string.monthly);
                ((BusinessLoanBinding) viewBinding7).tvPaymentFrequency.setText(string2);
                return;
            case 2:
                int i5 = BusinessLoanActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(businessLoanActivity, "this$0");
                ViewBinding viewBinding8 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding8);
                ImageView imageView = ((BusinessLoanBinding) viewBinding8).imgDrop;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding!!.imgDrop");
                // Holder passed to both frequency buttons so their listeners can reach this
                // activity.
                BusinessLoanHolder holder = new BusinessLoanHolder(businessLoanActivity);
                final PopupWindow popupWindow = new PopupWindow(businessLoanActivity);
                // With focus and outside touch enabled, and the background drawable set further
                // down, a tap outside the popup or the back key dismisses it.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                LayoutInflater from = LayoutInflater.from(businessLoanActivity);
                View inflate = from.inflate(R.layout.popup_payment_frequency, null);
                // The width follows the popup content.
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                Resources resources = inflate.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // 116 dp is converted to pixels and rounded by adding 0.5 before the cast
                // truncates: at density 2.625, 304.5 + 0.5 gives 305.
                popupWindow.setHeight((int) ((resources.getDisplayMetrics().density * 116.0f) + 0.5f));
                popupWindow.setContentView(inflate);
                View findViewById = popupWindow.getContentView().findViewById(R.id.btn_months);
                ((TextView) findViewById).setOnClickListener(new FrequencyClickListener(holder, businessLoanActivity, popupWindow, 0));
                View findViewById2 = popupWindow.getContentView().findViewById(R.id.btn_years);
                ((TextView) findViewById2).setOnClickListener(new FrequencyClickListener(holder, businessLoanActivity, popupWindow, 1));
                View findViewById3 = popupWindow.getContentView().findViewById(R.id.viewLoadConfig);
                ((RelativeLayout) findViewById3).setOnClickListener(new DismissClickListener(popupWindow, 3));
                popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(businessLoanActivity.getResources(), R.drawable.background_transparent, businessLoanActivity.getTheme()));
                // Shown as a drop-down anchored under the imgDrop arrow in the form.
                popupWindow.showAsDropDown(imageView);
                return;
            default:
                int i8 = BusinessLoanActivity.DEFAULT_INDEX;
                // clearError() runs on all three inputs before any validation. After that, validate()
                // runs on each input, and if any returns false the click ends without range
                // checks.
                Intrinsics.checkNotNullParameter(businessLoanActivity, "this$0");
                ViewBinding viewBinding9 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding9);
                ((BusinessLoanBinding) viewBinding9).loanAmountInput.clearError();
                ViewBinding viewBinding10 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding10);
                ((BusinessLoanBinding) viewBinding10).interestRateInput.clearError();
                ViewBinding viewBinding11 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding11);
                ((BusinessLoanBinding) viewBinding11).loanTenureInput.clearError();
                ViewBinding viewBinding12 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding12);
                InputView inputView = ((BusinessLoanBinding) viewBinding12).loanAmountInput;
                Intrinsics.checkNotNullExpressionValue(inputView, "binding!!.btnLoanAmount");
                // All three validate() calls run before their results are combined, so every
                // invalid field is checked in one click rather than stopping at the first.
                boolean validateInput = InputView.validate(inputView);
                ViewBinding viewBinding13 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding13);
                InputView inputView2 = ((BusinessLoanBinding) viewBinding13).loanTenureInput;
                Intrinsics.checkNotNullExpressionValue(inputView2, "binding!!.btnLoanTenure");
                boolean validateInput2 = InputView.validate(inputView2);
                ViewBinding viewBinding14 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding14);
                InputView inputView3 = ((BusinessLoanBinding) viewBinding14).interestRateInput;
                Intrinsics.checkNotNullExpressionValue(inputView3, "binding!!.btnExpected");
                boolean validateInput3 = InputView.validate(inputView3);
                // Failing validation returns here, so the range parsing below only sees fields
                // that validate() accepted.
                if (!validateInput || !validateInput2 || !validateInput3) {
                    return;
                }
                // Range checks: each failing field is marked and blocks the next step
                ViewBinding viewBinding15 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding15);
                // Same amount bound as BusinessInputListener.refresh(): 1.0E12 is flagged and
                // 999999999999 passes.
                if (Double.parseDouble(((BusinessLoanBinding) viewBinding15).loanAmountInput.getText()) > 9.99999999999E11) {
                    i2 = 0;
                } else {
                    ViewBinding viewBinding16 = businessLoanActivity.binding;
                    Intrinsics.checkNotNull(viewBinding16);
                    if (Float.parseFloat(((BusinessLoanBinding) viewBinding16).loanAmountInput.getText()) == 0.0f) {
                        i2 = 0;
                    }
                }
                // The flag drives only the amount error; the rate and tenure branches below call
                // showError() themselves and then clear the flag.
                if (i2 == 0) {
                    ViewBinding viewBinding17 = businessLoanActivity.binding;
                    Intrinsics.checkNotNull(viewBinding17);
                    ((BusinessLoanBinding) viewBinding17).loanAmountInput.showError();
                }
                // The rate and tenure checks run even when the amount already failed, so every
                // out-of-range field is marked in a single submit.
                ViewBinding viewBinding18 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding18);
                // Example: 0.005 and 120 are flagged, while 0.01 and 99 pass, matching the clear()
                // check for the rate field.
                boolean outOfRange = Float.parseFloat(((BusinessLoanBinding) viewBinding18).interestRateInput.getText()) > 99.0f;
                if (!outOfRange) {
                    ViewBinding viewBinding22 = businessLoanActivity.binding;
                    Intrinsics.checkNotNull(viewBinding22);
                    outOfRange = Float.parseFloat(((BusinessLoanBinding) viewBinding22).interestRateInput.getText()) < 0.01f;
                }
                if (outOfRange) {
                    ViewBinding viewBinding19 = businessLoanActivity.binding;
                    Intrinsics.checkNotNull(viewBinding19);
                    ((BusinessLoanBinding) viewBinding19).interestRateInput.showError();
                    i2 = 0;
                }
                ViewBinding viewBinding20 = businessLoanActivity.binding;
                Intrinsics.checkNotNull(viewBinding20);
                // Example: 31 or 0 is flagged, while 30 and 0.5 pass.
                boolean outOfRange2 = Float.parseFloat(((BusinessLoanBinding) viewBinding20).loanTenureInput.getText()) > 30.0f;
                if (!outOfRange2) {
                    ViewBinding viewBinding23 = businessLoanActivity.binding;
                    Intrinsics.checkNotNull(viewBinding23);
                    outOfRange2 = Float.parseFloat(((BusinessLoanBinding) viewBinding23).loanTenureInput.getText()) == 0.0f;
                }
                if (outOfRange2) {
                    ViewBinding viewBinding21 = businessLoanActivity.binding;
                    Intrinsics.checkNotNull(viewBinding21);
                    ((BusinessLoanBinding) viewBinding21).loanTenureInput.showError();
                    i2 = 0;
                }
                if (i2 == 0) {
                    return;
                }
                // The pool is reached through a static field, so these settings stay on that
                // shared object after this call and apply to its later uses too.
                IntersAdPool adRequest2 = AdUnits.interOthersPool;
                String string3 = businessLoanActivity.getString(R.string.ads_coming_next);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(com.example.base\u2026R.string.ads_coming_next)");
                adRequest2.loadingText = string3;
                adRequest2.showLoading = true;
                // 2000 ms is stored as the pool's delay, together with the loading text and the
                // showLoading flag set just before.
                adRequest2.delayMillis = 2000L;
                // The flag argument is true only when both the general ads preference and the
                // interstitial preference are on; the plan screen is reached through an
                // OpenBusinessPlanCallback built on this activity.
                businessLoanActivity.showInterstitialThen("Business_Next", AppPreferences.isAdsEnabled() && AppPreferences.isInterstitialEnabled(), adRequest2, new OpenBusinessPlanCallback(businessLoanActivity));
                return;
        }
    }
}
