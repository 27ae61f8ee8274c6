/*
 * Gathers the splash interstitial steps behind plain calls, each of which builds one step object
 * and runs it. The suspending ones must be called from a coroutine, while loadAd starts loading
 * without suspending.
 */
package com.fenvano.ads

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import adpools.AdListenerBase
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * The splash interstitial, in steps run by the splash screen: check the connection, load the
 * interstitial of splashad.AdState, show it once it is Ready, and give up after
 * AdState.loadTimeoutMs. Each step is one of the coroutine classes of this package.
 */
object SplashIntersAds {

    /** How the last splash show ended; FAIL when the ad could not be shown. */
    enum class ShowStatus {
        NONE,
        FAIL
    }

    /** Launched when the splash ad is shown: reopens other interstitials after AdState.closedDelayMs. */
    @JvmField
    val closedDelay: suspend CoroutineScope.() -> Unit = { AdClosedDelay().run() }

    suspend fun isNetworkAvailable(): Boolean {
        // The flag starts false and the check writes its answer into it, so false is returned
        // whenever the check sets nothing.
        val ref = Ref.BooleanRef()
        ReadyStateCheck(ref).run()
        return ref.element
    }

    /**
     * Unlike the other steps this one does not suspend, so it can be called from plain code.
     */
    fun loadAd(context: Context, listener: AdListenerBase) {
        LoadInterstitial(context, listener).run()
    }

    /** Shows the interstitial each time its pool becomes Ready, while the activity is at least STARTED. */
    suspend fun showAd(activity: ComponentActivity, listener: AdListenerBase?, context: Context) {
        LifecycleStartCollector(activity, activity, listener, context).run()
    }

    /** After AdState.loadTimeoutMs: cancels the load and show and tells the listener onTimeout, then onComplete. */
    suspend fun awaitTimeout(owner: LifecycleOwner, listener: AdListenerBase?) {
        TimeoutWatcher(owner, listener).run()
    }
}
