/*
 * Opens the business loan screen from the main fragment; requireContext throws if the fragment is
 * detached when invoked.
 */
package currency.converter.exchange.ui.fragment

import android.content.Intent
import currency.converter.exchange.ui.activity.business.BusinessLoanActivity

internal class OpenBusinessLoanAction(
    private val fragment: MainFragment,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), BusinessLoanActivity::class.java)
        fragment.startActivity(intent)
    }
}
