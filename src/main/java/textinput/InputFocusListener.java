/*
 * Reacts to focus changes in two ways chosen by kind: kind 0 sets the owner's icon visible only
 * while the EditText is focused and holds text; any other kind activates the layout's end icon
 * while focused and, on losing focus, unchecks it and clears popupShowing.
 */
package textinput;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public final class InputFocusListener implements View.OnFocusChangeListener {

    // Selects which owner behaviour this listener drives.
    public final int kind;
    /**
     * Must be a SuffixVisibilityHolder for kind 0 and an EndIconFocusHandler otherwise, or the
     * cast throws.
     */
    public final FocusOwner owner;

    public InputFocusListener(FocusOwner target, int kind) {
        this.kind = kind;
        this.owner = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FocusOwner target = this.owner;
        switch (this.kind) {
            case 0:
                boolean showIcon = !TextUtils.isEmpty(((EditText) view).getText()) && hasFocus;
                ((SuffixVisibilityHolder) target).setIconVisible(showIcon);
                return;
            default:
                EndIconFocusHandler endIconFocusHandler = (EndIconFocusHandler) target;
                endIconFocusHandler.textInputLayout.setEndIconActivated(hasFocus);
                if (!hasFocus) {
                    endIconFocusHandler.setIconChecked(false);
                    endIconFocusHandler.popupShowing = false;
                    return;
                }
                return;
        }
    }
}
