/*
 * Checks the focus listener that InputView puts on its edit text, calling the listener directly
 * rather than moving real focus. The InputListener records, in order, which of clear and refresh
 * fire; setText and attachTo are left empty because only those two are counted.
 */
package currency.converter.exchange.ui.activity

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import app.helpers.InputListener
import currency.converter.exchange.R
import currency.converter.exchange.utils.InputView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A calculator input's focus: gaining it drops the error and tells the screen (refresh), losing it
// ends the input (clear), which is when the screens check the value.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputFocusListenerTest {

    @Test
    fun focusHidesTheErrorAndBlurEndsTheInput() {
        val input = InputView(ApplicationProvider.getApplicationContext())
        val heard = mutableListOf<String>()
        input.setInputViewListener(object : InputListener {
            override fun setText(text: String) {}
            override fun clear() { heard += "clear" }
            override fun refresh() { heard += "refresh" }
            override fun attachTo(layout: LinearLayout) {}
        })
        // An error is shown first, so that gaining focus has something to hide.
        input.showError()
        val focus = input.edtInput.onFocusChangeListener

        // Gaining focus hides the error and switches the box to the selected background.
        focus.onFocusChange(input.edtInput, true)
        assertEquals(View.GONE, input.tvError.visibility)
        assertEquals(R.drawable.background_select, shadowOf(input.bgInput.background).createdFromResId)

        focus.onFocusChange(input.edtInput, false)
        assertEquals(R.drawable.background_input, shadowOf(input.bgInput.background).createdFromResId)
        // Order matters: refresh once on gaining focus, then clear once on losing it.
        assertEquals(listOf("refresh", "clear"), heard)
    }
}
