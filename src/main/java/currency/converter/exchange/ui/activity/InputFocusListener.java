/*
 * Reacts to focus changes for one of two owners, picked by mode: the feedback text box of
 * FeedbackActivity, or an InputView. For the feedback box, focus only swaps between a selected and
 * a normal background. For an InputView, gaining focus highlights its background, hides its error
 * text and asks its input listener to refresh. Losing focus hands the view to resetState.
 */
package currency.converter.exchange.ui.activity;

import android.view.KeyEvent;
import android.view.View;

import app.helpers.InputListener;
import currency.converter.exchange.R;
import currency.converter.exchange.utils.InputView;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.FeedbackBinding;

public final class InputFocusListener implements View.OnFocusChangeListener {
    /** 0 when the target is a FeedbackActivity, otherwise an InputView. */
    public final int mode;
    public final KeyEvent.Callback target;

    public InputFocusListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        KeyEvent.Callback target = this.target;
        switch (this.mode) {
            case 0: {
                // The cast throws ClassCastException if mode 0 was given a target that is not a
                // FeedbackActivity.
                FeedbackActivity activity = (FeedbackActivity) target;
                int ignored = FeedbackActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FeedbackBinding binding;
                if (hasFocus) {
                    binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FeedbackBinding) binding).input.setBackgroundResource(R.drawable.bg_select_fb);
                } else {
                    binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FeedbackBinding) binding).input.setBackgroundResource(R.drawable.bg_feedback);
                }
                return;
            }
            default: {
                InputView inputView = (InputView) target;
                int ignored = InputView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(inputView, "this$0");
                if (hasFocus) {
                    // bgInput and tvError are late-initialised. Reading one before it is set
                    // throws through throwUninitializedPropertyAccessException, so the throw null
                    // after it is never reached.
                    View bgInput = inputView.bgInput;
                    if (bgInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bgInput");
                        throw null;
                    }

                    bgInput.setBackgroundResource(R.drawable.background_select);
                    View tvError = inputView.tvError;
                    if (tvError == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }

                    tvError.setVisibility(8);
                    // The listener is optional, and the refresh is skipped when none is set. For
                    // CashCountInputCallback, refresh has no effect.
                    InputListener listener = inputView.inputListener;
                    if (listener != null) {
                        listener.refresh();
                    }
                } else {
                    inputView.resetState();
                }
                return;
            }
        }
    }
}
