/*
 * Remembers the latest started or resumed activity and decides on each process start whether that
 * screen gets the ad. The notify methods set one-shot flags that onStart copies and clears, so
 * they must run before the app leaves the foreground to affect the next return. The checks go in a
 * fixed order: a live, unfinished activity, then the class exclusions, the ad-click flag and the
 * permission rules. Only after all of them does showResumeAd check the splash block.
 */
package resumead

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.ads.AliasedAdCallback
import splashad.AdState
import java.lang.ref.WeakReference

/**
 * Shows the resume (app-open) ad when the app comes back to the foreground. Registered in
 * CurrencyApplication for process events (ProcessLifecycleOwner) and activity events.
 *
 * No ad is shown on an excluded activity (the splash screen, the ad screen itself), when the app
 * comes back from an ad the user clicked, or when it comes back from a permission flow
 * (notifyPermissionFlow) on an activity the rules cover.
 */
object ResumeAdManager : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /** Whether the ad is brought in with a fade for the given screen. */
    var fadeInCheck: (Context) -> Boolean = { false }

    /**
     * Matched with isInstance, so a listed class also excludes its subclasses.
     */
    val excludedActivities: MutableSet<Class<*>> = mutableSetOf()

    var activityRules: ActivityRuleSet = ActivityRuleSet(emptyArray())

    /**
     * Held weakly, so this object, which lives as long as the process, does not keep a finished
     * activity alive.
     */
    private var currentActivity: WeakReference<Activity>? = null
    private var adClicked = false
    private var permissionFlow = false

    /** An ad was clicked: the return from it shows no resume ad. */
    @JvmStatic
    fun notifyAdClicked() {
        adClicked = true
    }

    /** A permission flow (system dialog or settings screen) starts: the return from it shows no resume ad. */
    @JvmStatic
    fun notifyPermissionFlow() {
        permissionFlow = true
    }

    /** The process came to the foreground. */
    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity?.get()
        // Both flags are copied and cleared before any early return, so each notify call
        // suppresses at most one return to the foreground.
        val fromAdClick = adClicked
        val fromPermission = permissionFlow
        adClicked = false
        permissionFlow = false
        if (activity == null || activity.isFinishing) return
        if (excludedActivities.any { it.isInstance(activity) }) return
        if (fromAdClick) return
        // A permission flow only blocks the ad when a rule covers this activity; with the default
        // empty rule set it blocks nothing.
        if (fromPermission && activityRules.excludes(activity)) return
        showResumeAd(activity, fadeInCheck(activity))
    }

    /**
     * Shows the interstitial the others pool holds over the screen the user came back to (with the
     * loading overlay and its delay when fading in), unless the splash ad still blocks other
     * interstitials. A pool that is off or holds no ad shows nothing.
     */
    private fun showResumeAd(activity: Activity, fadeIn: Boolean) {
        Log.d("ResumeAdManager", "resume ad on ${activity.javaClass.simpleName}, fadeIn=$fadeIn")
        if (!AdState.safeForOtherInters) return
        AdUnits.interOthersPool.show(activity, fadeIn, fadeIn, AliasedAdCallback("AppResume") {})
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference only when the destroyed activity is the tracked one, so a late
        // destroy of an older screen keeps the newer reference.
        if (currentActivity?.get() === activity) currentActivity = null
    }
}
