/*
 * Runs the feedback screen, with five selectable option buttons, a text input and a send button.
 * Five boolean fields hold which options are selected. styleOption restyles one option and then
 * recomputes, from those flags and the input text, whether the send button shows as enabled.
 * onCreate attaches a FeedbackClickListener to each button, plus a text watcher and a focus
 * listener to the input, each given this activity and a number.
 */
package currency.converter.exchange.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.binding.FeedbackBinding;

import com.google.android.material.textfield.TextInputEditText;

import currency.converter.exchange.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import textinput.InputTextWatcher;

public final class FeedbackActivity extends BaseActivity<FeedbackBinding> {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Selection state of the five option buttons. styleOption reads all five, so a flag changed
     * after styleOption runs is not reflected until its next call.
     */
    public boolean bugsSelected;
    public boolean distortionSelected;
    public boolean faceDetailsSelected;
    public boolean poorEffectSelected;
    public boolean premiumSelected;

    @Override
    public final FeedbackBinding createBinding() {
        // Inflated without a parent; the root is cast to LinearLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // id always names the view being looked up. The lookups stop at the first missing view,
        // and the exception below reports that view's resource name.
        int id = R.id.btn_back;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btnBugs;
            TextView btnBugs = (TextView) ViewBindings.findChildViewById(view, R.id.btnBugs);
            if (btnBugs != null) {
                id = R.id.btnDistortion;
                TextView btnDistortion = (TextView) ViewBindings.findChildViewById(view, R.id.btnDistortion);
                if (btnDistortion != null) {
                    id = R.id.btnFaceDetails;
                    TextView btnFaceDetails = (TextView) ViewBindings.findChildViewById(view, R.id.btnFaceDetails);
                    if (btnFaceDetails != null) {
                        id = R.id.btnFb;
                        TextInputEditText btnFb = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.btnFb);
                        if (btnFb != null) {
                            id = R.id.btnPoorEffect;
                            TextView btnPoorEffect = (TextView) ViewBindings.findChildViewById(view, R.id.btnPoorEffect);
                            if (btnPoorEffect != null) {
                                id = R.id.btnPremium;
                                TextView btnPremium = (TextView) ViewBindings.findChildViewById(view, R.id.btnPremium);
                                if (btnPremium != null) {
                                    id = R.id.btn_send;
                                    FrameLayout btnSend = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_send);
                                    if (btnSend != null) {
                                        id = R.id.img_btn_send;
                                        ImageView imgBtnSend = (ImageView) ViewBindings.findChildViewById(view, R.id.img_btn_send);
                                        if (imgBtnSend != null) {
                                            id = R.id.realBtn;
                                            com.rey.material.widget.TextView realBtn = (com.rey.material.widget.TextView) ViewBindings.findChildViewById(view,
                                                    R.id.realBtn);
                                            if (realBtn != null) {
                                                return new FeedbackBinding((LinearLayout) view, btnBack, btnBugs, btnDistortion,
                                                        btnFaceDetails, btnFb, btnPoorEffect, btnPremium, btnSend, imgBtnSend,
                                                        realBtn);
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
        // Reached only when a lookup returned null. For example, a layout without btnPremium fails
        // with the resource name of btnPremium.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Selected options get the highlight background and the main colour; the others get the plain
     * background and the hint colour.
     */
    public final void styleOption(TextView textView, boolean selected) {
        if (selected) {
            textView.setBackgroundResource(R.drawable.bg_select_fb);
            textView.setTextColor(getColor(R.color.main_color));
        } else {
            textView.setBackgroundResource(R.drawable.bg_feedback);
            textView.setTextColor(getColor(R.color.colorHint));
        }
        boolean anySelected = true;
        if (!this.bugsSelected && !this.distortionSelected && !this.faceDetailsSelected && !this.poorEffectSelected && !this.premiumSelected) {
            anySelected = false;
        }
        FeedbackBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        // Sending shows as possible when the input has at least one character or any option is
        // selected. For example, no options and empty text give the disabled background, while one
        // selected option with empty text gives the enabled one.
        boolean canSend = (String.valueOf(((FeedbackBinding) viewBinding).input.getText()).length() > 0) || anySelected;
        // canSend already includes anySelected, so this branch is taken exactly when canSend is
        // false.
        if (!canSend && !anySelected) {
            FeedbackBinding viewBinding2 = binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((FeedbackBinding) viewBinding2).imgBtnSend.setBackgroundResource(R.drawable.bg_btn_disable);
            return;
        }
        FeedbackBinding viewBinding3 = binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((FeedbackBinding) viewBinding3).imgBtnSend.setBackgroundResource(R.drawable.bg_btn_enable);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // binding is read right after super.onCreate, which must have set it, or checkNotNull
        // throws. The back button gets FeedbackClickListener number 0, the send rows 1 and 2, and
        // the options 3 to 7.
        FeedbackBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FeedbackBinding) viewBinding).btnBack.setOnClickListener(new FeedbackClickListener(this, 0));
        // The input gets both a text watcher and a focus listener, each constructed with this
        // activity.
        FeedbackBinding viewBinding2 = binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((FeedbackBinding) viewBinding2).input.addTextChangedListener(new InputTextWatcher(this, 2));
        FeedbackBinding viewBinding3 = binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((FeedbackBinding) viewBinding3).input.setOnFocusChangeListener(new InputFocusListener(this, 0));
        FeedbackBinding viewBinding4 = binding;
        Intrinsics.checkNotNull(viewBinding4);
        ((FeedbackBinding) viewBinding4).realBtn.setOnClickListener(new FeedbackClickListener(this, 1));
        FeedbackBinding viewBinding5 = binding;
        Intrinsics.checkNotNull(viewBinding5);
        ((FeedbackBinding) viewBinding5).btnSend.setOnClickListener(new FeedbackClickListener(this, 2));
        // Each option button gets its own number: poor effect 3, bugs 4, face details 5, premium 6
        // and distortion 7.
        FeedbackBinding viewBinding6 = binding;
        Intrinsics.checkNotNull(viewBinding6);
        ((FeedbackBinding) viewBinding6).btnPoorEffect.setOnClickListener(new FeedbackClickListener(this, 3));
        FeedbackBinding viewBinding7 = binding;
        Intrinsics.checkNotNull(viewBinding7);
        ((FeedbackBinding) viewBinding7).btnBugs.setOnClickListener(new FeedbackClickListener(this, 4));
        FeedbackBinding viewBinding8 = binding;
        Intrinsics.checkNotNull(viewBinding8);
        ((FeedbackBinding) viewBinding8).btnFaceDetails.setOnClickListener(new FeedbackClickListener(this, 5));
        FeedbackBinding viewBinding9 = binding;
        Intrinsics.checkNotNull(viewBinding9);
        ((FeedbackBinding) viewBinding9).btnPremium.setOnClickListener(new FeedbackClickListener(this, 6));
        FeedbackBinding viewBinding10 = binding;
        Intrinsics.checkNotNull(viewBinding10);
        ((FeedbackBinding) viewBinding10).btnDistortion.setOnClickListener(new FeedbackClickListener(this, 7));
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
