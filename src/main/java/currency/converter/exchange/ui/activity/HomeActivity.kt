/*
 * Hosts the four main tabs and keeps the rate-refresh deadline. onCreate sets the deadline one
 * interval ahead, the scheduler's polling runs between onResume and onPause, and
 * onUpdateTimeReached fetches the rates and moves the deadline again. The converter tab is
 * captured as it attaches, so the countdown can reach it. Back always asks through ExitDialog
 * instead of closing the screen.
 */
package currency.converter.exchange.ui.activity

import adpools.IntersAdPool
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import api.ApiClient
import currency.converter.exchange.R
import currency.converter.exchange.ads.HomeCollapseBannerAdsUtil
import currency.converter.exchange.api.LatestRatesCallback
import currency.converter.exchange.ui.dialog.ExitDialog
import currency.converter.exchange.ui.fragment.ChartFragment
import currency.converter.exchange.ui.fragment.ConvertFragment
import currency.converter.exchange.ui.fragment.MainFragment
import currency.converter.exchange.ui.fragment.SettingFragment
import java.util.Calendar
import prefs.AppPreferences
import ui.binding.ActivityHomeBinding

/**
 * The main screen: four tabs (tools grid, converter, chart, settings) in a pager driven by the
 * tab bar, a banner, the exit question on back, and the automatic rate refresh whose countdown
 * the converter tab shows.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    /** When the latest rates are fetched again; RunnableTask kind 28 compares it every second. */
    @JvmField
    var nextUpdateTime: Calendar = Calendar.getInstance()

    /** The converter tab once it is attached; it shows the seconds left before the refresh. */
    @JvmField
    var convertFragment: ConvertFragment? = null

    /**
     * Its executor is shut down only in onDestroy, so each pause and resume reuses it.
     */
    private val scheduler = PeriodicTaskScheduler(this)

    /** Camera permission for the AI-vision tool. */
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>

    override fun createBinding(): ActivityHomeBinding = ActivityHomeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, which re-attaches the tabs of a saved state.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ConvertFragment) convertFragment = fragment
        }
        super.onCreate(savedInstanceState)
        // Registered in onCreate, because launchers must be registered before the activity is
        // started.
        cameraPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionCallback(this))

        // The rates were fetched at launch; the next fetch is one interval from now.
        resetUpdateTime()

        val binding = binding!!
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Four pages, matching the four tab views in tabs().
            override fun getItemCount(): Int = 4

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> MainFragment()
                1 -> ConvertFragment()
                2 -> ChartFragment()
                else -> SettingFragment()
            }
        }
        // Every tab stays alive, so the converter keeps its countdown while another tab shows.
        binding.viewPager.offscreenPageLimit = 3
        // Tabs change through the tab bar only.
        binding.viewPager.isUserInputEnabled = false
        // Each tab's click passes its list index, which is also its page position.
        tabs().forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        // Uses the pager's current page, so the tab bar matches the page after a restore as well
        // as on first start.
        selectTab(binding.viewPager.currentItem)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is always enabled, so back never closes this screen directly; the
                // dialog gets this activity before it is shown.
                val dialog = ExitDialog()
                dialog.activity = this@HomeActivity
                dialog.show(supportFragmentManager, "ExitDialog")
            }
        })

        // The banner starts only when ads are enabled at creation time.
        if (AppPreferences.isAdsEnabled()) {
            HomeCollapseBannerAdsUtil.startAutoRefresh(this, this, binding.bannerContainer, null, true)
        }
    }

    private fun tabs() = binding!!.run { listOf(tabHome, tabConvert, tabChart, tabSetting) }

    /** Shows tab [index]: 0 tools, 1 converter, 2 chart, 3 settings. */
    fun selectTab(index: Int) {
        // false jumps to the page without the scroll animation.
        binding!!.viewPager.setCurrentItem(index, false)
        tabs().forEachIndexed { i, tab ->
            tab.isSelected = i == index
            // Every tab is updated, so exactly one is marked selected and coloured primary.
            tab.setTextColor(ContextCompat.getColor(this, if (i == index) R.color.colorPrimary else R.color.textPrimary))
        }
    }

    /** Shows the interstitial from [pool] when [canShow], then runs [then]. */
    fun showAdAndContinue(tag: String, canShow: Boolean, pool: IntersAdPool, then: () -> Unit) {
        // Forwards to BaseActivity's showInterstitialThen unchanged.
        showInterstitialThen(tag, canShow, pool, then)
    }

    /** The countdown ran out: fetch the latest rates again and start the next interval. */
    fun onUpdateTimeReached() {
        // The fetch runs in the background and LatestRatesCallback publishes its result later, so
        // the deadline moves on at once.
        ApiClient.getService().fetchLatestCurrencies("YOUR_API_TOKEN").enqueue(LatestRatesCallback())
        resetUpdateTime()
    }

    private fun resetUpdateTime() {
        // The deadline counts from now, not from the old deadline: with a 30-minute interval, a
        // check that runs late pushes the next refresh 30 minutes past that late time.
        nextUpdateTime = Calendar.getInstance().apply {
            add(Calendar.MINUTE, AppPreferences.getUpdateIntervalMinutes())
        }
    }

    override fun onResume() {
        super.onResume()
        scheduler.startPolling()
    }

    override fun onPause() {
        // Stopped before super.onPause, mirroring startPolling, which runs after super.onResume.
        scheduler.stopPolling()
        super.onPause()
    }

    override fun onDestroy() {
        scheduler.executor.shutdown()
        super.onDestroy()
    }

    companion object {
        /** Request code of the camera permission asked for the AI-vision tool. */
        const val REQUEST_CODE = 100
    }
}
