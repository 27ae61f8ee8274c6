/*
 * Dispatches clicks from many views to one of several actions, chosen by an integer code fixed
 * when the handler is built. The target object is cast to whatever type the chosen case expects,
 * so the code and the target must be paired correctly at construction. Codes 0 to 3 pass the
 * target and view to static helpers of other classes. The remaining codes go back, save a currency
 * choice and open the home screen, dismiss a dialog, open the language screen, or prepare unit
 * selection on an input view.
 */
package app.helpers;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;

import currency.converter.exchange.R;
import currency.converter.exchange.model.CurrencyItem;
import currency.converter.exchange.ui.activity.CashCountResultActivity;
import currency.converter.exchange.ui.activity.CurrencyUnitActivity;
import currency.converter.exchange.ui.activity.HomeActivity;
import currency.converter.exchange.ui.activity.LanguageActivity;
import currency.converter.exchange.ui.activity.personal.PersonalDetailActivity;
import currency.converter.exchange.ui.dialog.NoInternetDialog;
import currency.converter.exchange.ui.fragment.SettingFragment;
import currency.converter.exchange.utils.InputView;

import currency.converter.exchange.data.CurrencyCatalog;

import prefs.AppPreferences;

/**
 * Click listener shared by several views; {@code kind} selects the action run on {@code target}.
 */
public final class ViewClickHandler implements View.OnClickListener
{
    /**
     * Selects the switch branch in onClick; any value other than 0 to 8 falls to the default
     * branch, which treats the target as an InputView.
     */
    public final int kind;
    /**
     * Must be an instance of the type the matching case casts to, or onClick throws
     * ClassCastException when the view is clicked.
     */
    public final Object target;

    public ViewClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        final int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Codes 0 to 3 only forward the target and the clicked view to a static helper on
                // the target's class; no other state here is touched.
                MaxNativeAdView.b((MaxNativeAd) target, view);
                break;
            case 1:
                WebDialog.a((WebDialog) target, view);
                break;
            case 2:
                DeviceAuthDialog.f((DeviceAuthDialog) target, view);
                break;
            case 3:
                ToolTipPopup.c((ToolTipPopup) target, view);
                break;
            case 4:
                final CashCountResultActivity cashCountResultActivity = (CashCountResultActivity) target;
                // Going through the back dispatcher lets any registered back callbacks run before
                // the activity handles back itself.
                cashCountResultActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 5:
                final CurrencyUnitActivity currencyUnitActivity = (CurrencyUnitActivity) target;
                // An empty selection makes the click do nothing, so the user stays on this screen
                // until a currency is chosen.
                if (currencyUnitActivity.selectedCurrency.length() != 0) {
                    // No target currency yet: use EUR when USD was picked, otherwise USD
                    if (AppPreferences.getTargetCurrency().length() == 0) {
                        // Example: picking USD with no saved target gives base USD and target EUR;
                        // picking JPY gives base JPY and target USD, so a new base and its default
                        // target never share a code.
                        if ("USD".equals(currencyUnitActivity.selectedCurrency)) {
                            AppPreferences.setTargetCurrency("EUR");
                            // The target amount is reset because it belonged to no currency
                            // before.
                            AppPreferences.setTargetInput("");
                            CurrencyCatalog.toggleSavedCurrency(new CurrencyItem("Euro", "EUR", "\u20ac", R.drawable.ic_currency_eur, 16));
                        }
                        else {
                            AppPreferences.setTargetCurrency("USD");
                            AppPreferences.setTargetInput("");
                            CurrencyCatalog.toggleSavedCurrency(new CurrencyItem("United States Dollar", "USD", "$", R.drawable.ic_currency_usd, 16));
                        }
                    }
                    // The base is saved on every non-empty selection, whether or not a target
                    // already existed.
                    AppPreferences.setBaseCurrency(currencyUnitActivity.selectedCurrency);
                    final Intent intent = new Intent(currencyUnitActivity, HomeActivity.class);
                    // 32768 is FLAG_ACTIVITY_CLEAR_TASK and 268435456 is FLAG_ACTIVITY_NEW_TASK;
                    // together they start HomeActivity as the root of a fresh task with earlier
                    // screens removed.
                    intent.addFlags(32768);
                    intent.addFlags(268435456);
                    currencyUnitActivity.startActivity(intent);
                    currencyUnitActivity.finish();
                }
                break;
            case 6:
                final PersonalDetailActivity personalDetailActivity = (PersonalDetailActivity) target;
                personalDetailActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 7:
                final NoInternetDialog noInternetDialog = (NoInternetDialog) target;
                noInternetDialog.dismiss();
                break;
            case 8:
                final SettingFragment settingFragment = (SettingFragment) target;
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this branch relies on the click arriving while it is attached.
                final Intent intent2 = new Intent(settingFragment.requireContext(), LanguageActivity.class);
                intent2.putExtra("from", true);
                settingFragment.startActivity(intent2);
                break;
            // Reached for every code outside 0 to 8, not only one specific value.
            default:
                final InputView inputView = (InputView) target;
                // prepareUnitSelection always runs; the listener is attached to viewActionUnit
                // only when it is present.
                inputView.prepareUnitSelection();
                final InputListener inputListener = inputView.inputListener;
                if (inputListener != null) {
                    final LinearLayout viewActionUnit = inputView.viewActionUnit;
                    inputListener.attachTo(viewActionUnit);
                }
                break;
        }
    }
}
