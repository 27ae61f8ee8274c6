/*
 * Holds the store, which must be assigned before any read because the lateinit property throws
 * otherwise, and pairs each preference key with its default value.
 */
package adprefs

import android.content.SharedPreferences

/**
 * The ad wrapper's store ("FenvanoApp", assigned in CurrencyApplication.onCreate): when the last
 * interstitial was shown and how many ads have been shown, for ad capping.
 */
object AdPreferences {

    lateinit var preferences: SharedPreferences

    /** Time (epoch ms) of the last interstitial; -1 while none has been shown. */
    @JvmField val LAST_TIMESTAMP = Pair("last_timestamp", -1L)

    /** Number of ads shown. */
    @JvmField val COUNTER = Pair("counter", 0)
}
