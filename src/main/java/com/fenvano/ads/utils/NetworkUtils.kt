package com.fenvano.ads.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope

/** Connectivity of the device, asked through the context the ad wrapper was initialised with. */
object NetworkUtils {

    /** Set by BaseAds.init; without it no network counts as available. */
    @JvmStatic
    var context: Context? = null

    /** The check run by withContext(Dispatchers.IO, ConnectivityCheck()): true when a network with internet is active. */
    class ConnectivityCheck : suspend CoroutineScope.() -> Boolean {
        @SuppressLint("MissingPermission")
        override suspend fun invoke(scope: CoroutineScope): Boolean {
            val manager = context?.getSystemService(ConnectivityManager::class.java) ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }
}
