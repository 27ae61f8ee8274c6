/*
 * Keeps the deprecated PreferenceManager lookup behind one suppressed call, and @JvmStatic lets
 * Java call PrefsUtils.getDefault(context) without INSTANCE.
 */
package utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object PrefsUtils {

    /** The app's default SharedPreferences, where the consent SDK keeps the IABTCF_* values. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getDefault(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
