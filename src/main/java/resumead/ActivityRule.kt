/*
 * Matches by isInstance, so subclasses of the given class match too, and a null class matches
 * every activity.
 */
package resumead

import android.app.Activity

/**
 * Keeps the resume ad off an activity while a permission flow runs. With no class given the rule
 * covers every activity.
 */
class ActivityRule(private val activityClass: Class<out Activity>? = null) {

    fun appliesTo(activity: Activity): Boolean = activityClass?.isInstance(activity) ?: true
}
