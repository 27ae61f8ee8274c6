/*
 * Sends one screen_view event with two string parameters, fetching the analytics instance afresh
 * through AnalyticsProvider on every call.
 */
package tracking

import android.os.Bundle

object Tracker {

    /** Logs a screen_view event for the screen name and class name. */
    @JvmStatic
    fun logScreen(screenName: String, screenClass: String) {
        val params = Bundle().apply {
            putString("screen_name", screenName)
            putString("screen_class", screenClass)
        }
        AnalyticsProvider.create().logEvent("screen_view", params)
    }
}
