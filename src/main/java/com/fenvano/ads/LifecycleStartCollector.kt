package com.fenvano.ads

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenCreated
import h4.AdListenerBase

internal class LifecycleStartCollector(
    private val owner: LifecycleOwner,
    private val activity: Activity,
    private val listener: AdListenerBase?,
    private val context: Context
) {
    suspend fun run() {
        // Collection waits for CREATED and is suspended whenever the owner drops below that state.
        owner.whenCreated {
            AdStatusFlowCollector(
                activity = activity,
                listener = listener,
                context = context
            ).run()
        }
    }
}
