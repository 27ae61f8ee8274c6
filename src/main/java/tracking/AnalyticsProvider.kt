/*
 * Returns the Firebase Analytics instance, looked up on each call through the default
 * FirebaseApp's application context.
 */
package tracking

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsProvider {

    /** The Firebase Analytics instance of the default Firebase app. */
    @JvmStatic
    fun create(): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
}
