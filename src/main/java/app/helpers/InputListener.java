package app.helpers;

import android.widget.LinearLayout;

/**
 * What an InputView tells its screen (InputView.setInputViewListener): the screen checks the
 * value or opens the unit picker.
 */
public interface InputListener {

    /** The text changed (after any thousands grouping); text is the box's new text. */
    void setText(String text);

    /** Input is over: the box lost focus, so the value can be checked. */
    void clear();

    /** The box gained focus. */
    void refresh();

    /** The unit box (layout) was tapped: a picker may open under it. */
    void attachTo(LinearLayout layout);
}
