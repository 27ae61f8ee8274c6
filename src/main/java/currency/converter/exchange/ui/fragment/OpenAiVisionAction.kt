/*
 * Opens the AI vision screen from the main fragment; requireContext throws if the fragment is
 * detached when invoked.
 */
package currency.converter.exchange.ui.fragment

import android.content.Intent
import currency.converter.exchange.ui.activity.AIVisionActivity

internal class OpenAiVisionAction(
    private val fragment: MainFragment,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), AIVisionActivity::class.java)
        fragment.startActivity(intent)
    }
}
