/*
 * Sets the given key to half opacity on the first touch and back to full on lift or cancel,
 * returning false each time so the event goes on to the key's other handlers.
 */
package app.helpers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Press feedback for a keypad key: the key dims while a finger is on it. The touch is not
 * consumed, so the key's click listener still runs.
 */
public final class CalculatorTouchListener implements View.OnTouchListener {

    private static final float PRESSED_ALPHA = 0.5f;

    public final Button button;

    public CalculatorTouchListener(Button button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                button.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            // Without the cancel case, a gesture taken over by a parent would leave the key
            // dimmed.
            case MotionEvent.ACTION_CANCEL:
                button.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
