/*
 * Checks, under Robolectric, three rules of InputView: filled numeric text validates with the
 * error label hidden and reads back as its number; text rewritten with a group separator reads
 * back without it while the cursor moves past the inserted comma; and resetState reports to the
 * registered InputListener through its clear callback. setUp builds a fresh view on the
 * application context for each test.
 */
package currency.converter.exchange.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import app.helpers.InputListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules of the calculators' input that the forms rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputViewTest {

    private InputView input;

    @Before
    public void setUp() {
        input = new InputView(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void aFilledInputPassesAndKeepsNoError() {
        input.setText("12.5");
        assertTrue(InputView.validate(input));
        assertTrue(input.hasText() && input.isValid() && input.isActive());
        assertEquals(View.GONE, input.tvError.getVisibility());
        assertEquals(12.5, Double.parseDouble(input.getText()), 0.0);
    }

    @Test
    public void groupedTextReadsBackAsAPlainNumberAndTheCursorStepsOverTheNewSeparator() {
        // What the typing watcher does after the 4th digit: note the cursor, write the grouped text.
        input.setText("1234");
        // With the cursor noted at 4 after "1234", writing "1,234" (one character longer) must
        // leave the selection at 5 and the formatting flag cleared once the write ends.
        input.cursorPosition = 4;
        input.setText("1,234");
        assertEquals(5, input.edtInput.getSelectionStart());
        assertEquals("1234", input.getText());
        assertFalse(input.isFormatting);
    }

    @Test
    public void endOfInputAsksTheListenerToCheckTheValue() {
        // A one-element array lets the anonymous listener count calls, and only clear adds to it.
        int[] checks = {0};
        input.setInputViewListener(new InputListener() {
            @Override public void setText(String text) {}
            @Override public void clear() { checks[0]++; }
            @Override public void refresh() {}
            @Override public void attachTo(LinearLayout layout) {}
        });
        input.resetState();
        assertEquals(1, checks[0]);
    }
}
