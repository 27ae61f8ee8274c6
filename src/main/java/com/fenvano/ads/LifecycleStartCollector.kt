package com.fenvano.ads

import adpools.AdListenerBase
import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted

internal class LifecycleStartCollector(
    private val owner: LifecycleOwner,
    private val activity: Activity,
    private val listener: AdListenerBase?,
    private val context: Context
) {
    suspend fun run() {
        // Collection waits for STARTED and is suspended whenever the owner drops below that state.
        owner.whenStarted {
            AdStatusFlowCollector(
                activity = activity,
                listener = listener,
                context = context
            ).run()
        }
    }
}
