/*
 * Creates the push service under Robolectric and runs the main looper so the token request's
 * callback can run. It then checks that Adjust now holds a non-empty push token.
 */
package currency.converter.exchange.service

import android.os.Looper
import com.adjust.sdk.Adjust
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Push service: on start the service asks Firebase for its token and hands it to Adjust.
@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {

    @Test
    fun pushTokenReachesAdjust() {
        // Cleared first, so a token set earlier in the same process cannot make the test pass.
        Adjust.pushToken = null
        Robolectric.buildService(FCMService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(Adjust.pushToken)
        assertTrue(Adjust.pushToken!!.isNotEmpty())
    }
}
