/*
 * Records the latest input text on the fragment, storing null as an empty string.
 */
package currency.converter.exchange.ui.fragment

internal class LastInputTracker(
    private val fragment: ConvertFragment,
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        fragment.lastInput = text ?: ""
    }
}
