/*
 * A single-flight load on the main thread: startLoad queues callbacks in waiting, bumps generation
 * as the request id, posts a timeout on handler and asks the subclass for the first Attempt. Each
 * Attempt either reports loaded, which cancels the timeout and sets Ready, or failed, which chains
 * an Attempt with the next index until the tries run out. generation is the shared guard: the
 * timeout, dropLoad and the subclass callbacks all compare against it, so only the current request
 * can change the status or answer the waiting list.
 */
package adpools

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.fenvano.ads.base.AdStatus
import com.google.android.gms.ads.AdError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The loading both ad pools share (IntersAdPool's interstitials, NativeAdPool's native ads):
 * one load at a time, tried over the units in turn, given up after the retries or the timeout;
 * every callback that asked while it ran hears the outcome. A disabled pool loads nothing and
 * tells the callback so. Only the SDK request differs ([requestUnit]).
 */
abstract class AdPoolLoader(val name: String, @JvmField var enabled: Boolean) {

    /**
     * Starts at None; only Loading stops a new request, and any other value lets the next
     * startLoad begin one.
     */
    protected val status = MutableStateFlow(AdStatus.None)
    /**
     * The timeout is posted here, so it runs on the main thread.
     */
    protected val handler = Handler(Looper.getMainLooper())

    /** Counts load requests, so answers to an abandoned request are ignored. */
    private var generation = 0
    /**
     * Callbacks of the load under way; emptied when the load is answered or dropped.
     */
    private val waiting = mutableListOf<AdListenerBase>()

    /** The unit id of the ad the pool holds, or null when it holds none. */
    protected abstract fun heldUnitId(): String?

    /** The unit id the pool's own errors (disabled, timeout) name. */
    protected abstract fun errorUnitId(): String

    /** Asks the SDK for an ad of the unit at [attempt]'s index (modulo the units) and answers [attempt]. */
    protected abstract fun requestUnit(context: Context, attempt: Attempt)

    /**
     * Loads an ad unless one is held; the callback hears onAdLoaded or, after [retries] tries or
     * [timeoutMs], onAdFailedToLoad.
     */
    protected fun startLoad(context: Context, timeoutMs: Long, retries: Int, callback: AdListenerBase?) {
        if (!enabled) {
            callback?.onAdFailedToLoad(errorUnitId(), AdError(AdListenerBase.CODE_DISABLED, "$name is disabled", AdListenerBase.DOMAIN))
            return
        }
        heldUnitId()?.let {
            callback?.onAdLoaded(it)
            return
        }
        // A load already under way answers this callback too.
        if (callback != null) waiting.add(callback)
        // A second caller during a load only joins waiting; no further SDK request or timeout is
        // started.
        if (status.value == AdStatus.Loading) return
        status.value = AdStatus.Loading
        // Example: generation 2 becomes 3; the timeout and every Attempt of this load carry 3, and
        // any later bump makes them stale.
        val requestId = ++generation
        val timeout = Runnable {
            if (requestId == generation) {
                // Bumped before failing, so a late SDK answer to this request finds isCurrent
                // false and is discarded.
                generation++
                failLoad(errorUnitId(), AdError(AdListenerBase.CODE_TIMEOUT, "$name: no ad within $timeoutMs ms", AdListenerBase.DOMAIN))
            }
        }
        handler.postDelayed(timeout, timeoutMs)
        // The chained Attempts keep only the application context, never the caller's Activity.
        val appContext = context.applicationContext
        // retries below 1 still gives one try; retries 2 means indexes 0 and 1, which map onto the
        // units modulo their count.
        requestUnit(appContext, Attempt(appContext, 0, maxOf(1, retries), requestId, timeout))
    }

    /** Drops the load under way: its answer is ignored and its callbacks hear nothing. */
    protected fun dropLoad() {
        // The timeout stays posted but finds its requestId no longer equal to generation and does
        // nothing.
        generation++
        waiting.clear()
    }

    private fun failLoad(unitId: String, error: AdError) {
        status.value = AdStatus.Failed
        answerWaiting { it.onAdFailedToLoad(unitId, error) }
    }

    private fun answerWaiting(event: (AdListenerBase) -> Unit) {
        // The list is copied and cleared before any callback runs, so a callback that starts a new
        // load joins a fresh list and does not hear this outcome.
        val callbacks = waiting.toList()
        waiting.clear()
        callbacks.forEach(event)
    }

    /** One try of a load: the SDK's answer to it goes to [loaded] or [failed]. */
    inner class Attempt internal constructor(
        private val context: Context,
        val index: Int,
        private val tries: Int,
        private val requestId: Int,
        private val timeout: Runnable,
    ) {
        /** False once the load was given up or dropped: an ad that still arrives is not kept. */
        val isCurrent: Boolean get() = requestId == generation

        /** The pool now holds the ad of [unitId]. */
        fun loaded(unitId: String) {
            // Cancels the timeout so it cannot fail a load that has already succeeded.
            handler.removeCallbacks(timeout)
            status.value = AdStatus.Ready
            answerWaiting { it.onAdLoaded(unitId) }
        }

        /** The unit failed: the next unit is tried, or after the last try the load fails. */
        fun failed(unitId: String, alias: String, error: AdError) {
            Log.e(TAG, "$name: $alias failed to load (try ${index + 1} of $tries): ${error.message}")
            // Example with tries 2: a failure at index 0 requests index 1, and a failure at index
            // 1 fails the load with that unit's error.
            if (index + 1 < tries) {
                requestUnit(context, Attempt(context, index + 1, tries, requestId, timeout))
            } else {
                handler.removeCallbacks(timeout)
                failLoad(unitId, error)
            }
        }
    }

    private companion object {
        const val TAG = "AdPoolLoader"
    }
}
