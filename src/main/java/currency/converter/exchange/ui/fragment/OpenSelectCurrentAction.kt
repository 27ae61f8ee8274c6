/*
 * Opens SelectCurrentActivity from the convert fragment; the add-currency click runs it after its
 * interstitial step is closed.
 */
package currency.converter.exchange.ui.fragment

import android.content.Intent
import currency.converter.exchange.ui.activity.SelectCurrentActivity

internal class OpenSelectCurrentAction(
    private val fragment: ConvertFragment,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireActivity(), SelectCurrentActivity::class.java)
        fragment.startActivity(intent)
    }
}
