/*
 * Runs a connectivity check on the IO dispatcher and stores its Boolean result in the caller's
 * shared reference.
 */
package com.fenvano.ads

import com.fenvano.ads.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class ReadyStateCheck(
    private val ref: Ref.BooleanRef
) {
    suspend fun run() {
        ref.element = withContext(Dispatchers.IO, NetworkUtils.ConnectivityCheck())
    }
}
