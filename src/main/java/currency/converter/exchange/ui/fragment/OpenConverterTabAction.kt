package currency.converter.exchange.ui.fragment

import currency.converter.exchange.ui.activity.HomeActivity

internal class OpenConverterTabAction(
    private val fragment: MainFragment,
) : () -> Unit {
    /**
     * Shows the converter tab (tab 1 of the home screen).
     * Assumes the host activity is a HomeActivity; otherwise the cast throws.
     */
    override fun invoke() {
        (fragment.requireActivity() as HomeActivity).selectTab(1)
    }
}
