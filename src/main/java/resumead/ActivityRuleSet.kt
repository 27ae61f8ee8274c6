/*
 * An activity is excluded when any rule applies to it, so an empty rule array excludes nothing.
 */
package resumead

import android.app.Activity

/** The rules that keep the resume ad away while a permission flow runs. */
class ActivityRuleSet(private val rules: Array<ActivityRule>) {

    fun excludes(activity: Activity): Boolean = rules.any { it.appliesTo(activity) }
}
