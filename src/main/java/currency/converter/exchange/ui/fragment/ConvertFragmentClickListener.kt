/*
 * Routes clicks on the convert screen by an action code fixed at construction. Code 0 opens
 * currency selection behind an interstitial, and 1 opens the source-currency screen. Any other
 * value turns the amount field into active input and shows the calculator.
 */
package currency.converter.exchange.ui.fragment

import android.content.Intent
import android.view.View
import ui.binding.ConvertBinding
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.ui.activity.HomeActivity
import currency.converter.exchange.ui.activity.SourceCurrencyActivity
import prefs.AppPreferences

class ConvertFragmentClickListener(
    val fragment: ConvertFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every value other than 0 and 1, such as 2 or -1, falls to the else branch.
        when (action) {
            0 -> handleAddCurrency()
            1 -> handleFromCurrency()
            else -> handleInputAreaClick()
        }
    }

    /**
     * Requires the host activity to be a HomeActivity, since the cast throws otherwise; the
     * selection screen is passed as the step to run after the ad closes.
     */
    private fun handleAddCurrency() {
        // Both flags must be set for canShow to be true.
        val adsReady = AppPreferences.isPremium() && AppPreferences.isOnboarded()
        (fragment.requireActivity() as HomeActivity).showInterstitialThen(
            tag = "Add_Currency",
            canShow = adsReady,
            intersAdPool = AdUnits.interOthersPool,
            afterClosed = OpenSelectCurrentAction(fragment),
        )
    }

    private fun handleFromCurrency() {
        fragment.startActivity(Intent(fragment.requireActivity(), SourceCurrencyActivity::class.java))
    }

    private fun handleInputAreaClick() {
        // A null binding makes the click do nothing.
        val b = fragment.binding as ConvertBinding? ?: return
        b.bgInput.setBackgroundResource(R.drawable.bg_input_convert_select)
        // Moves the current value into the hint so the field is empty for new input.
        if (b.tvValueMoney.text.toString().isNotEmpty()) {
            b.tvValueMoney.hint = b.tvValueMoney.text
            b.tvValueMoney.text = ""
        }
        b.contentCalculator.visibility = View.VISIBLE
    }
}
