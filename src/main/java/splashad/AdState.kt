/*
 * Plain global fields that keep their values for the life of the process and are written and read
 * by different splash steps in turn. The durations are in milliseconds.
 */
package splashad

import adpools.IntersAdPool
import android.app.Dialog
import com.fenvano.ads.SplashIntersAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow

/** State of the splash interstitial (SplashIntersAds), shared by its steps, its callback and the splash screen. */
object AdState {

    /** The only screen the splash ad may show on. */
    lateinit var allowScreen: Class<*>

    /** The splash interstitial pool; null when the splash ad is off. */
    @JvmField
    var interstitialAd: IntersAdPool? = null

    /** Time the splash gives the ad to load and show before it goes on without it. */
    @JvmField
    var loadTimeoutMs: Long = 25_000L

    /** How long the loading dialog is shown before the ad. */
    @JvmField
    var showDelayMs: Long = 1_000L

    /** How long other interstitials stay blocked after the splash ad was shown. */
    @JvmField
    var closedDelayMs: Long = 0L

    /** False while the splash ad is running; other interstitials may show again once it is true. */
    @JvmField
    var safeForOtherInters: Boolean = true

    @JvmField
    var adFailed: Boolean = false

    @JvmField
    var loadingDialog: Dialog? = null

    /**
     * MainScope runs launched work on the main thread; the job fields below keep handles so that
     * running work can be checked or cancelled.
     */
    @JvmField
    val scope: CoroutineScope = MainScope()

    /**
     * Starts at NONE; collectors of this StateFlow receive the current status first, then each
     * change.
     */
    @JvmField
    val showStatus = MutableStateFlow(SplashIntersAds.ShowStatus.NONE)

    @JvmField
    var loadJob: Job? = null

    @JvmField
    var showJob: Job? = null

    @JvmField
    var timeoutJob: Job? = null
}
