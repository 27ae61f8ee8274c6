/*
 * Runs a screen where the user chooses a source and a target currency before going on. Two
 * activity-result launchers, one per side, are registered when the activity is constructed.
 * onCreate attaches click listeners to both input rows and the next button. sourceCurrency and
 * targetCurrency hold the chosen items and are null until set. onResume dims the target row while
 * no source is chosen, and onStart asks for a native ad when preferences allow ads.
 */
package currency.converter.exchange.ui.activity;

import adpools.AdHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ui.binding.WelcomeBinding;

import com.rey.material.widget.TextView;

import currency.converter.exchange.R;
import currency.converter.exchange.ads.AdUnits;
import currency.converter.exchange.model.CurrencyItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import insets.InsetsListener;

import prefs.AppPreferences;


public final class WelcomeActivity extends BaseActivity<WelcomeBinding> {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Launchers for the source and target pickers; StartActivityForResult hands the result code
     * and the returned Intent to the matching CurrencyPickCallback.
     */
    public final ActivityResultLauncher<Intent> sourcePicker;
    public final ActivityResultLauncher<Intent> targetPicker;
    /**
     * Null until chosen; onResume checks sourceCurrency to decide the target row's opacity.
     */
    public CurrencyItem sourceCurrency;
    public CurrencyItem targetCurrency;

    public WelcomeActivity() {
        // Registration happens in the constructor because Android requires
        // registerForActivityResult before the activity reaches STARTED, and a later call throws.
        // The callback numbered 0 backs sourcePicker and 1 backs targetPicker.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CurrencyPickCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026        }\n        }\n    }");
        this.sourcePicker = registerForActivityResult;
        ActivityResultLauncher<Intent> registerForActivityResult2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CurrencyPickCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResul\u2026        }\n        }\n    }");
        this.targetPicker = registerForActivityResult2;
    }

    @Override
    public final WelcomeBinding createBinding() {
        // Inflated without a parent; the root is later cast to LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
        // id is updated before each of the thirteen lookups, so the exception below names the
        // first missing view.
        int id = R.id.btn_next;
        // btn_next is looked up as the rey material TextView, while the other text views are
        // platform TextViews. Each cast must match the layout's view type or it throws
        // ClassCastException.
        TextView btnNext = (TextView) ViewBindings.findChildViewById(view, R.id.btn_next);
        if (btnNext != null) {
            id = R.id.code;
            android.widget.TextView code = (android.widget.TextView) ViewBindings.findChildViewById(view, R.id.code);
            if (code != null) {
                id = R.id.codeTarget;
                android.widget.TextView codeTarget = (android.widget.TextView) ViewBindings.findChildViewById(view, R.id.codeTarget);
                if (codeTarget != null) {
                    id = R.id.hintSource;
                    android.widget.TextView hintSource = (android.widget.TextView) ViewBindings.findChildViewById(view, R.id.hintSource);
                    if (hintSource != null) {
                        id = R.id.hintTarget;
                        android.widget.TextView hintTarget = (android.widget.TextView) ViewBindings.findChildViewById(view, R.id.hintTarget);
                        if (hintTarget != null) {
                            id = R.id.imgFlag;
                            ImageView imgFlag = (ImageView) ViewBindings.findChildViewById(view, R.id.imgFlag);
                            if (imgFlag != null) {
                                id = R.id.imgTarget;
                                ImageView imgTarget = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTarget);
                                if (imgTarget != null) {
                                    id = R.id.inputSelectSource;
                                    LinearLayout inputSelectSource = (LinearLayout) ViewBindings.findChildViewById(view, R.id.inputSelectSource);
                                    if (inputSelectSource != null) {
                                        id = R.id.inputSelectTarget;
                                        LinearLayout inputSelectTarget = (LinearLayout) ViewBindings.findChildViewById(view, R.id.inputSelectTarget);
                                        if (inputSelectTarget != null) {
                                            id = R.id.inputSource;
                                            LinearLayout inputSource = (LinearLayout) ViewBindings.findChildViewById(view, R.id.inputSource);
                                            if (inputSource != null) {
                                                id = R.id.inputTarget;
                                                LinearLayout inputTarget = (LinearLayout) ViewBindings.findChildViewById(view, R.id.inputTarget);
                                                if (inputTarget != null) {
                                                    id = R.id.nameFlag;
                                                    android.widget.TextView nameFlag = (android.widget.TextView) ViewBindings.findChildViewById(view, R.id.nameFlag);
                                                    if (nameFlag != null) {
                                                        id = R.id.nameTarget;
                                                        android.widget.TextView nameTarget = (android.widget.TextView) ViewBindings.findChildViewById(view, R.id.nameTarget);
                                                        if (nameTarget != null) {
                                                            // Arguments follow the binding constructor's order:
                                                            // the root, then each view in the order it was
                                                            // looked up.
                                                            return new WelcomeBinding((LinearLayout) view, btnNext, code, codeTarget,
                                                                    hintSource, hintTarget, imgFlag, imgTarget, inputSelectSource,
                                                                    inputSelectTarget, inputSource, inputTarget, nameFlag, nameTarget);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout without nameTarget fails
        // with that id's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void setupEdgeToEdge() {
        // The base setup runs first; the insets listener then goes on the root view, so window
        // insets are handled there.
        super.setupEdgeToEdge();
        WelcomeBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        InsetsListener insetsListener = new InsetsListener();
        ViewCompat.setOnApplyWindowInsetsListener(((WelcomeBinding) viewBinding).root, insetsListener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // binding must already be set by super.onCreate, or checkNotNull throws.
        // WelcomeClickListener gets 0 for the source row, 1 for the target row and 2 for the next
        // button.
        WelcomeBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        ((WelcomeBinding) viewBinding).inputSource.setOnClickListener(new WelcomeClickListener(this, 0));
        WelcomeBinding viewBinding2 = binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((WelcomeBinding) viewBinding2).inputTarget.setOnClickListener(new WelcomeClickListener(this, 1));
        WelcomeBinding viewBinding3 = binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((WelcomeBinding) viewBinding3).btnNext.setOnClickListener(new WelcomeClickListener(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The target picker stays dimmed until a source currency is chosen
        if (sourceCurrency == null) {
            // Unlike onCreate, this path tolerates a null binding and then leaves the row
            // untouched.
            WelcomeBinding welcomeBinding = (WelcomeBinding) binding;
            View view = welcomeBinding != null ? welcomeBinding.inputTarget : null;
            if (view != null) {
                // Alpha only dims the row visually; the click listener set in onCreate stays
                // attached.
                view.setAlpha(0.3f);
            }
        } else {
            WelcomeBinding welcomeBinding2 = (WelcomeBinding) binding;
            View view2 = welcomeBinding2 != null ? welcomeBinding2.inputTarget : null;
            if (view2 != null) {
                // Runs on every resume, so coming back to the screen once sourceCurrency is set
                // restores full opacity.
                view2.setAlpha(1.0f);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on each start, so a change in the ad preference applies the next time the screen
        // becomes visible. When it is false, no ad load starts.
        if (AppPreferences.shouldShowAds()) {
            AdHelper.loadAd(AdUnits.nativeCurrencyPool, this, 25000L, 2, null);
        }
    }
}
