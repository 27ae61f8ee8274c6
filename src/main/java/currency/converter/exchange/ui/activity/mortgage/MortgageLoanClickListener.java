/*
 * One click listener class serves three mortgage buttons, each instance fixed to an action when
 * built, and every click reads the activity's current binding without a null check. The submit
 * path makes three passes over the inputs: it clears old errors, requires text, then range-checks
 * the parsed values. Only when all pass does it configure the shared interstitial pool and hand
 * MortgageLoanPlanLauncher to showInterstitialThen. The reset path rebuilds the form from the
 * currency code saved in AppPreferences.
 */
package currency.converter.exchange.ui.activity.mortgage;

import android.view.View;

import currency.converter.exchange.R;
import currency.converter.exchange.ads.AdUnits;
import currency.converter.exchange.model.CurrencyItem;
import currency.converter.exchange.utils.InputView;

import adpools.IntersAdPool;

import currency.converter.exchange.data.CurrencyCatalog;

import prefs.AppPreferences;

import ui.binding.MortgageLoanBinding;

/**
 * The mortgage form's buttons: action 0 goes back, 1 checks every field and opens the plan, 2 resets
 * the form. The checks are the ones MortgageLoanInputListener makes when a field is left: an empty
 * field, an amount of zero or over 999,999,999,999, a percent or rate outside 0.01 to 99, a term of
 * zero or over 30 years.
 */
public final class MortgageLoanClickListener implements View.OnClickListener {
    public final MortgageLoanActivity activity;
    /**
     * Any value other than 0 or 1 behaves as reset.
     */
    public final int action;

    public MortgageLoanClickListener(MortgageLoanActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        MortgageLoanActivity activity = this.activity;
        MortgageLoanBinding fields = activity.binding;
        switch (action) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1: {
                InputView[] all = {fields.housePrice, fields.downPayment, fields.downPaymentPercent,
                        fields.term, fields.interestRate, fields.propertyTax, fields.pmi,
                        fields.homeInsurance, fields.hoaFees};
                for (InputView input : all) {
                    // Errors from an earlier click are cleared first, so only problems found now
                    // stay shown.
                    input.clearError();
                }
                // Every field is checked, so each empty one shows its error in the same click.
                boolean filled = true;
                for (InputView input : all) {
                    filled &= InputView.validate(input);
                }
                if (!filled) {
                    return;
                }
                // Reached only when every field has text, so the parses below see non-empty input.
                // Text that is not a number still throws NumberFormatException.
                boolean valid = true;
                InputView[] amounts = {fields.housePrice, fields.downPayment, fields.propertyTax,
                        fields.pmi, fields.homeInsurance, fields.hoaFees};
                for (InputView input : amounts) {
                    // The limit is 999,999,999,999, so 1000000000000 fails and 999999999999
                    // passes. Zero is tested as a float, so "0", "0.0" and "0.00" all fail.
                    if (Double.parseDouble(input.getText()) > 9.99999999999E11 || Float.parseFloat(input.getText()) == 0.0f) {
                        input.showError();
                        valid = false;
                    }
                }
                InputView[] percents = {fields.downPaymentPercent, fields.interestRate};
                for (InputView input : percents) {
                    // Bounds are inclusive: 0.01 and 99 pass, while 0.005 and 99.5 fail.
                    if (Float.parseFloat(input.getText()) > 99.0f || Float.parseFloat(input.getText()) < 0.01f) {
                        input.showError();
                        valid = false;
                    }
                }
                // A term of 30 passes and 31 fails. 0 fails, while a fractional term such as 12.5
                // passes here.
                if (Float.parseFloat(fields.term.getText()) > 30.0f || Float.parseFloat(fields.term.getText()) == 0.0f) {
                    fields.term.showError();
                    valid = false;
                }
                if (valid) {
                    // AdUnits.interOthersPool is a static shared pool, so the loading text, the
                    // flag and the 2000 ms delay set here stay on it for later users of that pool.
                    IntersAdPool adRequest = AdUnits.interOthersPool;
                    adRequest.loadingText = activity.getString(R.string.ads_coming_next);
                    adRequest.showLoading = true;
                    adRequest.delayMillis = 2000L;
                    // The ad is shown only when ads and the next-button interstitial are both
                    // enabled. MortgageLoanPlanLauncher is passed as the continuation in either
                    // case.
                    activity.showInterstitialThen("Mortgage_Next", AppPreferences.isAdsEnabled() && AppPreferences.isNextInterEnabled(), adRequest, new MortgageLoanPlanLauncher(activity));
                }
                return;
            }
            default: {
                // Back to the form as onCreate leaves it without a saved price: empty, in the
                // selected currency, the down payment fields off until a price is typed.
                activity.currency = CurrencyCatalog.currencyOrDefault(AppPreferences.getSelectedCode());
                CurrencyItem currency = activity.currency;
                InputView[] all = {fields.housePrice, fields.downPayment, fields.downPaymentPercent,
                        fields.term, fields.interestRate, fields.propertyTax, fields.pmi,
                        fields.homeInsurance, fields.hoaFees};
                for (InputView input : all) {
                    input.setText("");
                    input.clearError();
                }
                InputView[] amounts = {fields.downPayment, fields.propertyTax, fields.pmi,
                        fields.homeInsurance, fields.hoaFees};
                fields.housePrice.setCurrency(currency);
                fields.housePrice.setActionUnit(currency.getUnit());
                for (InputView input : amounts) {
                    input.setCurrency(currency);
                    input.setUnit(currency.getUnit());
                }
                fields.downPayment.setDisable(true);
                fields.downPaymentPercent.setDisable(true);
                return;
            }
        }
    }
}
