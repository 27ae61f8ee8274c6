/*
 * Runs a four-page onboarding pager with swiping turned off, so pages change only through the
 * button listeners and the page-change callback. Two companion helpers switch the ad area between
 * two native ad layouts. Each helper cancels the other's collector, then watches its pool's status
 * flow, obtains one ad once the pool is Ready and attaches it to its own container. Both
 * collectors share the nativeAd field. onDestroy releases each pool only while its enable flag is
 * set.
 */
package currency.converter.exchange.ui.activity.onboard

import adpools.NativeAd
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.fenvano.ads.base.AdStatus
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.ui.activity.BaseActivity
import databinding.ActivityOnBoardBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pager.OnboardPageChangeListener
import prefs.AppPreferences

class OnboardActivity : BaseActivity<ActivityOnBoardBinding>() {

    companion object {
        const val START_ACTION: Int = 0

        /**
         * Shows layout 1 and hides layout 3 when flag 1 is set; otherwise it hides the whole ad
         * group.
         */
        fun loadAds1(activity: OnboardActivity) {
            val isAd1Enable = AppPreferences.isAd1Enabled()
            if (isAd1Enable) {
                activity.binding?.adsGroup?.isVisible = true
                activity.binding?.nativeAdType1?.isVisible = true
                activity.binding?.nativeAdType3?.isVisible = false
                // Cancelling the layout 3 collector stops it from attaching the shared nativeAd
                // into the container that is now hidden.
                activity.loadAds3Job?.cancel()
                activity.loadAds1Job = activity.lifecycleScope.launch {
                    AdUnits.nativeOb1Pool.statusFlow.collect { status ->
                        if (status == AdStatus.Ready) {
                            // This null check keeps a single ad per activity, so later Ready
                            // emissions reuse the ad already held instead of taking another one
                            // from the pool.
                            if (activity.nativeAd == null) {
                                activity.nativeAd = AdUnits.nativeOb1Pool.obtain(
                                    activity = activity,
                                    activate = true,
                                    null
                                )
                            }
                        }
                        // Attaching runs on every emission except Shown, including the Ready
                        // emission that just obtained the ad; nothing is attached while nativeAd
                        // is still null.
                        if (status != AdStatus.Shown) {
                            activity.nativeAd?.let {
                                it.attachTo(activity.binding?.adNativeContainer1!!.contentLayout)
                            }
                        }
                    }
                }
            } else {
                activity.binding?.adsGroup?.isVisible = false
            }
            // This runs whatever the native flag is: the home interstitial pool starts loading
            // only when ads are enabled and the device is online. loadAds3 has no matching step.
            if (AppPreferences.isAdsEnabled() && AppPreferences.isOnline()) {
                AdUnits.interHomePool.load(activity.applicationContext, 120000L, 3)
            }
        }

        /**
         * Mirrors loadAds1 for layout 3 and its own pool, cancelling the layout 1 collector, but
         * it does not load the interstitial.
         */
        fun loadAds3(activity: OnboardActivity) {
            val isAd3Enable = AppPreferences.isAd3Enabled()
            if (isAd3Enable) {
                activity.binding?.adsGroup?.isVisible = true
                activity.binding?.nativeAdType1?.isVisible = false
                activity.binding?.nativeAdType3?.isVisible = true
                activity.loadAds1Job?.cancel()
                activity.loadAds3Job = activity.lifecycleScope.launch {
                    AdUnits.nativeOb3Pool.statusFlow.collect { status ->
                        if (status == AdStatus.Ready) {
                            if (activity.nativeAd == null) {
                                activity.nativeAd = AdUnits.nativeOb3Pool.obtain(
                                    activity = activity,
                                    activate = true,
                                    null
                                )
                            }
                        }
                        if (status != AdStatus.Shown) {
                            activity.nativeAd?.let {
                                it.attachTo(activity.binding?.adNativeContainer3!!.contentLayout)
                            }
                        }
                    }
                }
            } else {
                activity.binding?.adsGroup?.isVisible = false
            }

        }
    }

    /**
     * The jobs are kept so each helper can cancel the other's collector; lifecycleScope also ends
     * both when the activity is destroyed.
     */
    var loadAds1Job: Job? = null
    var loadAds3Job: Job? = null
    /**
     * The same ad object is used by whichever collector is active. A collector obtains a new ad
     * only while this is null.
     */
    var nativeAd: NativeAd? = null

    override fun createBinding(): ActivityOnBoardBinding {
        return ActivityOnBoardBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewPager: ViewPager2 = binding!!.viewPager
        val pagerAdapter = OnboardPagerAdapter(this)
        // Add the fragments to the adapter
        pagerAdapter.fragments.add(OnboardFirstFragment())
        pagerAdapter.fragments.add(OnboardSecondFragment())
        pagerAdapter.fragments.add(OnboardThirdFragment())
        pagerAdapter.fragments.add(OnboardFourthFragment())

        // Set the adapter to the ViewPager2
        viewPager.adapter = pagerAdapter
        // Disable swipe functionality
        viewPager.isUserInputEnabled = false;

        viewPager.registerOnPageChangeCallback(
            OnboardPageChangeListener(
                pagerAdapter,
                this
            )
        )

        // Find the "Start" button and set click listener
        binding!!.btnStartOb.setOnClickListener(OnboardButtonClickListener(this, OnboardActivity.START_ACTION));
        // The Next button passes action 1, which is kept apart from START_ACTION (0) so the
        // listener can tell the two buttons apart.
        binding!!.btnNextOb.setOnClickListener(OnboardButtonClickListener(this, 1));
        val dotsIndicator: DotsIndicator = binding!!.dotsIndicator
        dotsIndicator.setViewPager2(viewPager)

    }

    override fun onDestroy() {
        if (AppPreferences.isAd1Enabled()) {
            AdUnits.nativeOb1Pool.release()
        }
        if (AppPreferences.isAd3Enabled()) {
            AdUnits.nativeOb3Pool.release()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (AppPreferences.shouldShowStartAd()) {
            // The currency unit pool is preloaded on every start, but only while the start ad is
            // meant to show.
            AdUnits.nativeCurrencyUnitPool.preload(this, 25000L, 2)
        }
    }

    override fun onResume() {
        super.onResume()

        if (AppPreferences.preferences
                .getBoolean(AppPreferences.SHOW_GUIDE_PREF.first, AppPreferences.SHOW_GUIDE_PREF.second)
        ) {
            // Clearing nativeAd lets the next Ready emission of the active collector obtain a
            // fresh ad.
            nativeAd = null
            // The toast names the button the user will see. For example, with 4 pages on page
            // index 3, 3 equals 4 − 1, so the text uses btn_start; on any earlier page it uses
            // btn_next.
            val extraString = if (binding!!.viewPager.getCurrentItem() == binding!!.viewPager.getAdapter()!!
                    .itemCount - 1
            ) getString(R.string.btn_start) else getString(
                R.string.btn_next
            )


            Toast.makeText(
                this, getString(R.string.select_intro_guide, extraString),
                Toast.LENGTH_LONG
            ).show()
            // The toast is shown while the guide preference reads true, and this call follows it
            // on every such resume.
            AppPreferences.setShowIntroToast(false);
        }
    }
}
