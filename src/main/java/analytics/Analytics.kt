/*
 * A single static event helper; each call creates a provider through AnalyticsProvider.create and
 * logs the event with empty parameters.
 */
package analytics

import android.os.Bundle
import tracking.AnalyticsProvider

/** App events sent to analytics. */
object Analytics {

    /** The user opened the gallery picker of the cash-count camera screen. */
    @JvmStatic
    fun sendEventWithFBAndFILE() {
        AnalyticsProvider.create().logEvent("cash_count_gallery_picker", Bundle())
    }
}
