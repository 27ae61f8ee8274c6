/*
 * Opens the car loan screen from the main fragment; requireContext throws if the fragment is
 * detached when invoked.
 */
package currency.converter.exchange.ui.fragment

import android.content.Intent
import currency.converter.exchange.ui.activity.car.CarLoanActivity

internal class OpenCarLoanAction(
    private val fragment: MainFragment,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), CarLoanActivity::class.java)
        fragment.startActivity(intent)
    }
}
