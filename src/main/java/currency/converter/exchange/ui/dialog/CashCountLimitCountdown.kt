/*
 * Counts down the cash-count time left, once per second, until the calling scope is cancelled.
 * Each tick writes the time as hours, minutes and seconds into the dialog message on the main
 * thread. Once the time runs out, it cancels the dialog's setup job and dismisses the dialog.
 */
package currency.converter.exchange.ui.dialog

import android.util.Log
import currency.converter.exchange.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import prefs.AppPreferences

internal suspend fun CoroutineScope.runCountdown(dialog: CashCountLimitDialog) {
    val now = System.currentTimeMillis()
    val diff = now - AppPreferences.cashCountStartTime()
    // The limit is in minutes: a limit of 5 started 90 s ago leaves 300000 - 90000 = 210000 ms.
    var remain = AppPreferences.cashCountLimit().get() * 60 * 1000 - diff

    var msg = ""

    while (isActive) {
        if (remain <= 0L) {
            dialog.setUpJob?.cancel()
            dialog.dismissAllowingStateLoss()
        }

        // For example, 210000 ms becomes 210 s, which is 0 h, 3 min and 30 s, and zero parts are
        // left out.
        val elapsed = remain / 1000

        val hours = elapsed / 3600
        val minutes = (elapsed % 3600) / 60
        val seconds = elapsed % 60

        msg = buildList {
            if (hours > 0) add(if (hours == 1L) dialog.getString(R.string.one_hour) else dialog.getString(R.string.hours, hours))
            if (minutes > 0) add(if (minutes == 1L) dialog.getString(R.string.one_minute) else dialog.getString(R.string.minutes, minutes))
            if (seconds > 0) add(if (seconds == 1L) dialog.getString(R.string.one_second) else dialog.getString(R.string.seconds, seconds))
        }.let {
            // With under one second left every part is zero, so the list is empty and one second
            // is shown instead.
            if (it.isNotEmpty()) it.joinToString(" ")
            else dialog.getString(R.string.one_second)
        }

        withContext(Dispatchers.Main) {
            Log.e("@@@XXX", "Remain time = $msg")
            dialog.binding.textMessage.text = dialog.getString(R.string.cash_count_limit, msg)
        }

        delay(1000L)
        remain -= 1000
    }
}
