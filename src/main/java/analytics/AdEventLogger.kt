/*
 * Turns an AdValue into an analytics bundle and logs it through the shared FirebaseAnalytics
 * instance, if one has been set.
 */
package analytics

import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports ad revenue (paid events) to Firebase Analytics. */
object AdEventLogger {

    /** Set at application start; while it is null nothing is sent. */
    @JvmStatic
    var analytics: FirebaseAnalytics? = null

    /** Logs "ad_impression" with the placement, the ad unit and the value in currency units. */
    @JvmStatic
    fun logPaidEvent(placement: String, adUnitId: String, value: AdValue, info: ResponseInfo?) {
        val params = Bundle()
        params.putString("placement", placement)
        params.putString("ad_unit_id", adUnitId)
        // valueMicros counts millionths of the currency unit, so 1_500_000 becomes 1.5.
        params.putDouble("value", value.valueMicros / 1_000_000.0)
        params.putString("currency", value.currencyCode)
        // When analytics is null, the bundle is still built but nothing is logged.
        analytics?.logEvent("ad_impression", params)
    }
}
