package currency.converter.exchange.ads

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import currency.converter.exchange.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import prefs.AppPreferences

/**
 * Utility singleton to handle loading and displaying AdMob banner ads.
 * Supports loading, showing, and auto-refreshing collapsible banner ads.
 */
object HomeCollapseBannerAdsUtil {

    /**
     * One AdView is shared by all callers. Each loadAd replaces it, and showBanner attaches
     * whichever one is current. It is destroyed when the refresh loop of its activity ends.
     */
    private var adView: AdView? = null
    private var refreshJob: Job? = null
    private var paused = false

    /**
     * Loads a new AdMob banner ad into memory.
     *
     * @param act Current activity context.
     * @param adUnit Ad unit ID to load ad from.
     * @param position Position of the collapsible banner ("top" or "bottom").
     * @param collapsMode Whether the banner should be collapsible.
     */
    fun loadAd(act: Activity, adUnit: String, position: String, collapsMode: Boolean) {
        val adView = AdView(act)
        adView.adUnitId = adUnit

        // Anchored adaptive banner sized to the screen width in dp
        var metrics = DisplayMetrics()
        // From API 30 the resources' metrics are used, and below that the default display's. Width
        // in dp is pixels divided by density, for example 1080 / 2.625 = 411.
        if (Build.VERSION.SDK_INT >= 30) {
            metrics = act.resources.displayMetrics
        } else {
            act.windowManager.defaultDisplay?.getMetrics(metrics)
        }
        val density = metrics.density
        val adWidth = (metrics.widthPixels / density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(act, adWidth)
        adView.setAdSize(adSize)

        // Paid event listener for logging ad revenue
        adView.setOnPaidEventListener { adValue ->
            Log.d(
                "@@@XXX",
                "HomeCollapseBannerAds paid ${adValue.valueMicros} ${adValue.currencyCode} ${adView.adUnitId}"
            )
        }

        // Listener for ad events
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.d("@@@XXX", "HomeCollapseBannerAds loaded ${adView.adUnitId}")
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("@@@XXX", "HomeCollapseBannerAds failed ${adView.adUnitId}: ${error.message}")
            }
        }

        Log.e("@@@XXX", "HomeCollapseBannerAds start load")

        val extras = Bundle().apply {
            // The "collapsible" extra is only sent when collapsMode is set, and its value is the
            // position.
            if (collapsMode) {
                putString("collapsible", position)
            }
        }

        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()

        adView.loadAd(adRequest)

        // Stored right after loading starts, so showBanner can attach the view before the ad has
        // arrived. The banner it replaces is destroyed.
        this.adView?.destroy()
        this.adView = adView
    }

    /**
     * Starts a coroutine-based auto-refresh loop that:
     * - Waits while refreshing is paused.
     * - Loads a new ad shortly before the refresh interval stored in preferences ends.
     * - Shows the new banner in the container a second after loading starts.
     *
     * @param act Current activity context.
     * @param lifecycleOwner Lifecycle owner for coroutine scope.
     * @param loadInto Container where the ad will be shown.
     * @param lineBgColor Optional background color for bottom divider line.
     * @param collapsMode Whether the ad is collapsible.
     */
    fun startAutoRefresh(act: Activity, lifecycleOwner: LifecycleOwner, loadInto: FrameLayout, lineBgColor: ColorDrawable?, collapsMode: Boolean) {
        paused = false
        // Cancelling the old job keeps only one refresh loop running.
        refreshJob?.cancel()
        // The loop uses the owner's lifecycleScope, so it stops when that owner is destroyed.
        refreshJob = lifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // While paused, the loop checks again every 500 ms.
                if(paused) { delay(500); continue }
                // Each cycle waits the stored interval minus 2000 ms and then 1000 ms more, so it
                // lasts the interval minus 1 s. For example, 30000 gives a 28000 ms wait, then a
                // load, then a show at 29000 ms. An interval under 2000 gives a non-positive
                // delay, which returns at once.
                delay(AppPreferences.preferences.getLong(AppPreferences.homeAdTime.first, AppPreferences.homeAdTime.second) - 2000)
                loadAd(act, "ca-app-pub-0000000000000000/0000000000", "bottom", collapsMode)
                delay(1000)
                showBanner(act, loadInto, lineBgColor, "ca-app-pub-0000000000000000/0000000000", "bottom", collapsMode)
            }
        }
        refreshJob?.invokeOnCompletion {
            if (adView?.context === act) {
                adView?.destroy()
                adView = null
            }
        }
    }

    /**
     * Shows the banner ad inside the container provided.
     * Loads a new ad if the current one is null.
     *
     * @param act Current activity context.
     * @param loadInto Layout container where the ad will be placed.
     * @param lineBgColor Optional color to style a bottom separator line.
     * @param adUnit Ad unit ID.
     * @param position Collapsible position if applicable ("top" or "bottom").
     * @param collapsMode Whether the banner should be collapsible.
     */
    fun showBanner(act: Activity, loadInto: ViewGroup, lineBgColor: ColorDrawable?, adUnit: String, position: String, collapsMode: Boolean) {
        // Loads a new ad only when none exists, otherwise the current one is reused.
        if (adView == null) {
            loadAd(act, adUnit, position, collapsMode)
        }

        val view = act.layoutInflater.inflate(R.layout.collapsible_banner_ads, null, false)

        val adViewContainer = view.findViewById<LinearLayout?>(R.id.adViewContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adViewContainer))
        val shimmerLayout = view.findViewById<FrameLayout?>(R.id.shimmerViewContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.shimmerViewContainer))
        val viewDivider = view.findViewById<View?>(R.id.view_d)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_d))

        lineBgColor?.let { viewDivider.background = it }

        shimmerLayout.visibility = View.VISIBLE
        adViewContainer.visibility = View.VISIBLE

        adViewContainer.removeAllViews()

        // A view can have only one parent. It must be detached from the previous container before
        // addView, or addView throws.
        if (adView?.parent != null) {
            (adView?.parent as ViewGroup).removeView(adView)
        }

        adViewContainer.addView(adView)

        // Replaces anything already in the container with the new banner layout.
        loadInto.removeAllViews()
        loadInto.addView(view)
    }
}
