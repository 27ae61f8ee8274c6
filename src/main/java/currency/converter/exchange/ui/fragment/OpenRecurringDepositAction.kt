/*
 * Opens the recurring deposit screen from the main fragment; requireContext throws if the fragment
 * is detached when invoked.
 */
package currency.converter.exchange.ui.fragment

import android.content.Intent
import currency.converter.exchange.ui.activity.recurring.RecurringDepositActivity

internal class OpenRecurringDepositAction(
    private val fragment: MainFragment,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), RecurringDepositActivity::class.java)
        fragment.startActivity(intent)
    }
}
