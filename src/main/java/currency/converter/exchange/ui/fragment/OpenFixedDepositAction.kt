/*
 * Opens the fixed deposit screen from the main fragment; requireContext throws if the fragment is
 * detached when invoked.
 */
package currency.converter.exchange.ui.fragment

import android.content.Intent
import currency.converter.exchange.ui.activity.pixed.FixedDepositActivity

internal class OpenFixedDepositAction(
    private val fragment: MainFragment,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), FixedDepositActivity::class.java)
        fragment.startActivity(intent)
    }
}
