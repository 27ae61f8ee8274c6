package currency.converter.exchange.ui.fragment

import currency.converter.exchange.ui.activity.HomeActivity

internal class OpenHomeTabAction(
    private val fragment: MainFragment,
) : () -> Unit {
    /**
     * Assumes the host activity is a HomeActivity; otherwise the cast throws.
     */
    override fun invoke() {
        (fragment.requireActivity() as HomeActivity).selectTab(1)
    }
}
