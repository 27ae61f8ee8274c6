/*
 * Static entry points, callable from Java with or without a listener, that forward to the pool's
 * own method; the pool's type picks the overload, either NativeAdPool.preload or
 * IntersAdPool.load.
 */
package adpools

import android.content.Context

/** Preloads a pool from screens that only name the pool (listener optional). */
object AdHelper {

    @JvmStatic
    @JvmOverloads
    fun loadAd(pool: NativeAdPool, context: Context, timeoutMs: Long, retries: Int, listener: AdListenerBase? = null) {
        pool.preload(context, timeoutMs, retries, listener)
    }

    @JvmStatic
    @JvmOverloads
    fun loadAd(pool: IntersAdPool, context: Context, timeoutMs: Long, retries: Int, listener: AdListenerBase? = null) {
        pool.load(context, timeoutMs, retries, listener)
    }
}
