/*
 * Opens the mortgage loan screen from the main fragment; requireContext throws if the fragment is
 * detached when invoked.
 */
package currency.converter.exchange.ui.fragment

import android.content.Intent
import currency.converter.exchange.ui.activity.mortgage.MortgageLoanActivity

internal class OpenMortgageLoanAction(
    private val fragment: MainFragment,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), MortgageLoanActivity::class.java)
        fragment.startActivity(intent)
    }
}
