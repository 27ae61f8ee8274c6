package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import currency.converter.exchange.ui.activity.onboard.OnboardActivity
import currency.converter.exchange.ui.activity.onboard.OnboardPagerAdapter

/**
 * Onboarding page changes: the last page shows Start in place of Next; the third page uses the
 * ob3 native slot, the other pages the ob1 slot.
 */
class OnboardPageChangeListener(
    private val adapter: OnboardPagerAdapter,
    private val activity: OnboardActivity,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val binding = activity.binding ?: return
        val last = position == adapter.itemCount - 1
        binding.btnNextOb.visibility = if (last) View.GONE else View.VISIBLE
        binding.btnStartOb.visibility = if (last) View.VISIBLE else View.GONE
        if (position == 2) {
            OnboardActivity.loadAds3(activity)
        } else {
            OnboardActivity.loadAds1(activity)
        }
    }
}
