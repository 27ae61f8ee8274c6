/*
 * Checks the mail intent that the feedback form starts. With no activity for a SEND of
 * message/rfc822, the form wraps the mail in a chooser. Once the shadow package manager registers
 * such an activity, the SEND intent goes straight to that package. Each test builds a new activity
 * through openFeedback, fills the binding's views, taps send and then takes the next started
 * activity from the shadow application. setUp points AppPreferences at the app's preferences file
 * before any activity is built.
 */
package currency.converter.exchange.ui.activity

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import currency.converter.exchange.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences
import ui.binding.FeedbackBinding

// J26: sending feedback by e-mail (Gmail first, else the mail chooser); an empty one is not sent.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackActivityTest {

    /**
     * shadowOf(app) records every activity start, and nextStartedActivity removes one from that
     * queue each time it is read.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AppPreferences.preferences = app.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
    }

    /**
     * setup() runs create, start, post-create and resume, so the binding is inflated by the time
     * it is read; the !! turns a missing binding into an immediate failure.
     */
    private fun openFeedback(): FeedbackBinding =
        Robolectric.buildActivity(FeedbackActivity::class.java).setup().get().binding!!

    @Test
    fun theMailCarriesTheChosenOptionsAndTheText() {
        val form = openFeedback()
        form.btnBugs.performClick() // Bugs
        form.input.setText("Rates are late")
        form.realBtn.performClick() // the Send label hands the tap to btn_send
        // Runs the main looper's pending tasks so that any work posted by the send tap is done
        // before the start queue is read.
        shadowOf(Looper.getMainLooper()).idle()

        // No Gmail here: the mail chooser, whose SEND intent carries the mail.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The text is the option's label, then " - ", then the typed text: Bugs with "Rates are
        // late" gives "Bugs - Rates are late".
        assertEquals("Bugs - Rates are late", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(app.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        // A selector with mailto: data is the usual way to let only e-mail apps resolve a SEND,
        // while the outer intent stays a SEND.
        assertEquals("mailto:", mail.selector!!.dataString)
    }

    @Test
    fun theMailGoesToGmailWhenItIsInstalled() {
        val gmail = ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivity")
        // Registers the compose component and gives it a SEND filter with the DEFAULT category and
        // the message/rfc822 type, so a query for this mail intent now finds it.
        shadowOf(app.packageManager).addActivityIfNotPresent(gmail)
        shadowOf(app.packageManager).addIntentFilterForActivity(gmail,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("message/rfc822") })
        val form = openFeedback()
        form.input.setText("Thanks")
        form.btnSend.performClick()

        val mail = shadowOf(app).nextStartedActivity
        // The intent names the package itself, with no chooser around it, and its text is just the
        // typed words because no option was picked.
        assertEquals("com.google.android.gm", mail.`package`)
        assertEquals("Thanks", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anEmptyFeedbackIsNotSent() {
        val form = openFeedback()
        form.btnSend.performClick()
        // With nothing typed and nothing picked, the tap starts nothing and the send image keeps
        // its disabled background.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(R.drawable.bg_btn_disable, shadowOf(form.imgBtnSend.background).createdFromResId)
        // An option alone is enough to send.
        form.btnFaceDetails.performClick() // Face details
        assertEquals(R.drawable.bg_btn_enable, shadowOf(form.imgBtnSend.background).createdFromResId)
        form.btnSend.performClick()
        // With no text the separator is still added, which leaves a trailing space after the dash;
        // no mail handler is registered here, so the mail comes wrapped in the chooser.
        assertEquals("Face details - ", shadowOf(app).nextStartedActivity
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
