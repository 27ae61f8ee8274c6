/*
 * Starts the skip timeout once the owner reaches CREATED, and the owner's destruction cancels the
 * countdown.
 */
package com.fenvano.ads

import adpools.AdListenerBase
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenCreated

internal class TimeoutWatcher(
    private val owner: LifecycleOwner,
    private val listener: AdListenerBase?
) {
    suspend fun run() {
        owner.whenCreated {
            SkipTimeout(listener).run()
        }
    }
}
