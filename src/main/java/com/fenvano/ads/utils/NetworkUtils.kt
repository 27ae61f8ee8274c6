/*
 * Answers whether the device is online, using a context stored once at start-up. The check is a
 * suspending function object meant to run on an IO dispatcher.
 */
package com.fenvano.ads.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope

/** Connectivity of the device, asked through the context the ad wrapper was initialised with. */
object NetworkUtils {

    /** Set by BaseAds.init; without it no network counts as available. */
    @JvmStatic
    var context: Context? = null

    /** The check run by withContext(Dispatchers.IO, ConnectivityCheck()): true when the active network is connected. */
    class ConnectivityCheck : suspend (CoroutineScope) -> Boolean {
        @SuppressLint("MissingPermission")
        override suspend fun invoke(scope: CoroutineScope): Boolean {
            // No stored context or no ConnectivityManager gives false, as does having no active
            // network at all.
            val manager = context?.getSystemService(ConnectivityManager::class.java) ?: return false
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }
    }
}
