// Stand-in for Material's TextInputLayout internals (the R8-copied textinput.InputFocusListener drives them): plain.
package textinput;

import android.view.View;

/** Shows the field's icon while it has text and focus. */
public class SuffixVisibilityHolder implements FocusOwner {

    private final View icon;

    public SuffixVisibilityHolder(View icon) {
        this.icon = icon;
    }

    public void setIconVisible(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
