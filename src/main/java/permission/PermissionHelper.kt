package permission

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Shows the resume (app-open) ad when the app comes back to the foreground. Registered in
 * CurrencyApplication for process events (ProcessLifecycleOwner) and activity events.
 *
 * No ad is shown on an excluded activity (the splash screen, the ad screen itself), when the app
 * comes back from an ad the user clicked, or when it comes back from a permission flow
 * (ensurePermissions) on an activity the rules cover.
 */
object PermissionHelper : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /** Whether the ad is brought in with a fade for the given screen. */
    var fadeInCheck: (Context) -> Boolean = { false }

    val excludedActivities: MutableSet<Class<*>> = mutableSetOf()

    var activityRules: ActivityRuleSet = ActivityRuleSet(emptyArray())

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
    fun ensurePermissions() {
        permissionFlow = true
    }

    /** The process came to the foreground. */
    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity?.get()
        val fromAdClick = adClicked
        val fromPermission = permissionFlow
        adClicked = false
        permissionFlow = false
        if (activity == null || activity.isFinishing) return
        if (excludedActivities.any { it.isInstance(activity) }) return
        if (fromAdClick) return
        if (fromPermission && activityRules.excludes(activity)) return
        showResumeAd(activity, fadeInCheck(activity))
    }

    /** The ad core's resume-ad show is called here once it exists; until then the decision is only logged. */
    private fun showResumeAd(activity: Activity, fadeIn: Boolean) {
        Log.d("PermissionHelper", "resume ad on ${activity.javaClass.simpleName}, fadeIn=$fadeIn")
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
        if (currentActivity?.get() === activity) currentActivity = null
    }
}
