// Stand-in for Material's TextInputLayout internals (the R8-copied textinput.InputFocusListener drives them): plain.
package textinput;

import com.google.android.material.textfield.TextInputLayout;

/** The end icon of a drop-down field: activated with focus, unchecked when focus leaves. */
public class EndIconFocusHandler implements FocusOwner {

    public final TextInputLayout textInputLayout;
    public boolean popupShowing;
    public boolean iconChecked;

    public EndIconFocusHandler(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public void setIconChecked(boolean checked) {
        iconChecked = checked;
    }
}
