package h4

import android.content.Context
import i4.AdRequest2
import j4.NativeAdPool

/** Preloads a pool from screens that only name the pool (listener optional). */
object AdHelper {

    @JvmStatic
    @JvmOverloads
    fun loadAd(pool: NativeAdPool, context: Context, timeoutMs: Long, retries: Int, listener: AdListenerBase? = null) {
        pool.preload(context, timeoutMs, retries, listener)
    }

    @JvmStatic
    @JvmOverloads
    fun loadAd(pool: AdRequest2, context: Context, timeoutMs: Long, retries: Int, listener: AdListenerBase? = null) {
        pool.load(context, timeoutMs, retries, listener)
    }
}
