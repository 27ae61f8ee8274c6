/*
 * Writes formatted amount text into the convert screen's amount field, and does nothing while the
 * binding is null.
 */
package currency.converter.exchange.ui.fragment

import ui.binding.ConvertBinding

internal class ConvertInputTextUpdater(
    private val fragment: ConvertFragment,
) : (String) -> Unit {
    override fun invoke(formatted: String) {
        val b = fragment.binding as ConvertBinding? ?: return
        b.tvValueMoney.setText(formatted)
    }
}
