/*
 * Shows a fixed list of five languages in a RecyclerView so the user can pick the app language,
 * and manages the native ad slots around that list. The boolean "from" extra chooses one of two
 * modes. When it is true the saved language is preselected and no ads are requested; otherwise
 * coroutines collect ad pool status flows and attach a native ad to the top slot and, if enabled,
 * to the bottom slot. Both slots share the single nativeAd field, so whichever collector obtains
 * an ad first supplies it to the other. onResume runs a first-run guide, and onDestroy releases
 * the language pool and stops the top collector.
 */
package currency.converter.exchange.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.RunnableTask
import com.fenvano.ads.base.AdStatus
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import adpools.AdHelper
import adpools.NativeAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.LayoutListener
import app.currency.adapter.LanguageAdapter
import prefs.AppPreferences
import ui.binding.AdRecyclerBinding
import ui.binding.NativeAdFullBinding
import views.ViewLookup
import data.LanguageItem

class LanguageActivity : BaseActivity<AdRecyclerBinding>() {
    /**
     * Built in onCreate from dataList and the initial selection; LanguageSelectionHandler is
     * attached as its listener.
     */
    lateinit var languageAdapter: LanguageAdapter
    private lateinit var dataList: ArrayList<LanguageItem>
    /**
     * Shared by the top collector in onCreate and by showBottomNativeAd; each obtains only while
     * this is null. onResume resets it to null during the guide, so the next Ready status obtains
     * a fresh ad.
     */
    @JvmField var nativeAd: NativeAd? = null
    /**
     * Holds only the top-slot collector; it is cancelled before a relaunch and in onDestroy when
     * native language ads are enabled.
     */
    @JvmField var adJob: Job? = null
    /**
     * Read once from the "from" extra. It decides whether the screen runs without ads, with the
     * back button shown and a language preselected.
     */
    @JvmField var fromIntent: Boolean = false
    private var adsPending = false
    /**
     * An empty value means no language is chosen yet. It drives the apply icon image and the
     * branch taken in the onResume guide.
     */
    @JvmField var selectedLanguage = ""
    @JvmField var languageClickLogged = false

    companion object {
        const val DEFAULT_POSITION = 0
    }

    // Inflates the layout and binds every required child view, failing on the first missing one.
    override fun createBinding(): AdRecyclerBinding {
        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        // Always holds the ID being looked up, so when a lookup returns null the message thrown
        // below names that view. For example, a missing btn_back leaves id = R.id.btn_back.
        var id = R.id.adNativeContainer1
        val adNativeContainer1 = ViewLookup.findChildView(R.id.adNativeContainer1, view)
        if (adNativeContainer1 != null) {
            val nativeAdTop = NativeAdFullBinding.bind(adNativeContainer1)
            id = R.id.adNativeContainer2
            val adNativeContainer2 = ViewLookup.findChildView(R.id.adNativeContainer2, view)
            if (adNativeContainer2 != null) {
                val nativeAdBottom = NativeAdFullBinding.bind(adNativeContainer2)
                id = R.id.adsGroup1
                val headerLayout = ViewLookup.findChildView(R.id.adsGroup1, view) as RelativeLayout?
                if (headerLayout != null) {
                    id = R.id.adsGroup2
                    val emptyLayout = ViewLookup.findChildView(R.id.adsGroup2, view) as RelativeLayout?
                    if (emptyLayout != null) {
                        id = R.id.adsLine
                        val divider = ViewLookup.findChildView(R.id.adsLine, view)
                        if (divider != null) {
                            id = R.id.btn_apply
                            val icon = ViewLookup.findChildView(R.id.btn_apply, view) as ImageView?
                            if (icon != null) {
                                id = R.id.btn_back
                                val image = ViewLookup.findChildView(R.id.btn_back, view) as ImageView?
                                if (image != null) {
                                    id = R.id.img_done
                                    val badge = ViewLookup.findChildView(R.id.img_done, view) as ImageView?
                                    if (badge != null) {
                                        id = R.id.nativeAdType1
                                        val nativeAdType1 =
                                            ViewLookup.findChildView(R.id.nativeAdType1, view) as FrameLayout?
                                        if (nativeAdType1 != null) {
                                            id = R.id.nativeAdType2
                                            val nativeAdType2 =
                                                ViewLookup.findChildView(R.id.nativeAdType2, view) as FrameLayout?
                                            if (nativeAdType2 != null) {
                                                id = R.id.rv_language_list
                                                val recyclerView = ViewLookup.findChildView(
                                                    R.id.rv_language_list,
                                                    view
                                                ) as RecyclerView?
                                                if (recyclerView != null) {
                                                    id = R.id.tv_guide1
                                                    val titleText =
                                                        ViewLookup.findChildView(R.id.tv_guide1, view) as TextView?
                                                    if (titleText != null) {
                                                        id = R.id.view_guide
                                                        val footerLayout = ViewLookup.findChildView(
                                                            R.id.view_guide,
                                                            view
                                                        ) as RelativeLayout?
                                                        if (footerLayout != null) {
                                                            id = R.id.view_line
                                                            val bottomDivider =
                                                                ViewLookup.findChildView(R.id.view_line, view)
                                                            if (bottomDivider != null) {
                                                                // Reached only when all fifteen lookups succeed. The
                                                                // root view is cast to RelativeLayout, so a
                                                                // different root type in activity_language throws
                                                                // ClassCastException here.
                                                                return AdRecyclerBinding(
                                                                    view as RelativeLayout, nativeAdTop,
                                                                    nativeAdBottom, headerLayout, emptyLayout,
                                                                    divider, icon, image, badge, nativeAdType1,
                                                                    nativeAdType2, recyclerView, titleText,
                                                                    footerLayout, bottomDivider
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, with id still set to the view that was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extras bundle and a missing "from" key both give false.
        fromIntent = intent?.extras?.getBoolean("from", false) ?: false
        
        // List order fixes the adapter positions, with English at position 0, followed by Hindi,
        // Spanish, Thai and Brazilian Portuguese.
        dataList = arrayListOf(
            LanguageItem("English", "en", R.drawable.ic_en),
            LanguageItem("हिन्दी", "hi", R.drawable.ic_hindi),
            LanguageItem("Española", "es", R.drawable.ic_es),
            LanguageItem("ประเทศไทย", "th", R.drawable.ic_th),
            LanguageItem("Português Brasileiro", "pt", R.drawable.ic_br)
        )
        
        // Only the "from" mode starts with the saved code preselected. Otherwise the empty string
        // leaves every item unselected.
        selectedLanguage = if (fromIntent) AppPreferences.savedLanguage()!! else ""
        languageAdapter = LanguageAdapter(this, dataList, selectedLanguage)
        languageAdapter.listener = LanguageSelectionHandler(this)
        
        binding!!.recyclerView.apply { 
            adapter = languageAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@LanguageActivity)
        }

        with(binding!!) {
            // Both buttons share LanguageClickListener and differ only in the second argument: 1
            // for the apply icon and 2 for the back image. onResume uses 0 for the guide footer.
            icon.setOnClickListener(LanguageClickListener(this@LanguageActivity, 1))
            image.setOnClickListener(LanguageClickListener(this@LanguageActivity, 2))
        }
        
        // This mode loads no ads and hides the ad rows. It shows the done icon because a language
        // is already selected.
        if (fromIntent) {
            binding!!.apply {
                headerLayout.visibility = View.GONE
                image.visibility = View.VISIBLE
                bottomDivider.visibility = View.GONE
                icon.setImageResource(R.drawable.ic_done)
                headerLayout.visibility = View.GONE
                emptyLayout.visibility=View.GONE
            }
        } else {
            binding!!.apply {
                image.visibility = View.GONE
                bottomDivider.visibility = View.VISIBLE 
                
                // Shows the top ad row in place of the empty placeholder before any ad has
                // arrived.
                if (AppPreferences.isNativeLanguageEnabled()) {
                    headerLayout.visibility = View.VISIBLE
                    emptyLayout.visibility = View.GONE
                    // Cancelling first keeps at most one top collector tracked in adJob.
                    adJob?.cancel()
                    adJob = lifecycleScope.launch {
                        // Each status runs the block again. Ready with no ad held obtains one from
                        // the pool, and any status other than Shown attaches the held ad to the
                        // top container and registers a LayoutListener on the list.
                        AdUnits.nativeLanguagePool.statusFlow.collectLatest { status ->
                            if (status == AdStatus.Ready && nativeAd == null) {
                                nativeAd = AdUnits.nativeLanguagePool.obtain(this@LanguageActivity, true, null)
                            }
                            if (status != AdStatus.Shown) {
                                nativeAd?.attachTo(binding!!.nativeAdTop.contentLayout)
                                binding?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(
                                    LayoutListener()
                                )

                            }
                        }
                    }
                }
                // Each pool is loaded only when its preference flag is on; the language pool load
                // feeds the collector started above.
                if (AppPreferences.isAd1Enabled()) AdHelper.loadAd(AdUnits.nativeOb1Pool, this@LanguageActivity, 25000L, 2)
                if (AppPreferences.isNativeLanguageEnabled()) AdHelper.loadAd(AdUnits.nativeLanguagePool, this@LanguageActivity, 25000L, 2)
                // RunnableTask's LanguageActivity branch (any kind outside 0-28) preloads the ob3 pool.
                if (AppPreferences.isAd3Enabled()) Handler(Looper.getMainLooper()).post(RunnableTask(this@LanguageActivity, -1))

                
                if (AppPreferences.isDelayedAdEnabled()) {
                    
                    // Runs showBottomNativeAd 300 ms later on the main thread. If the top pool has
                    // already set nativeAd, that same ad is shown in the bottom container instead
                    // of loading a second one.
                    Handler(Looper.getMainLooper()).postDelayed({ showBottomNativeAd() }, 300)
                }
                
                // The apply icon looks disabled until the adapter's initial selection is
                // non-empty. In this branch it is always empty, since selectedLanguage is set only
                // in the "from" mode.
                if (selectedLanguage=="") {
                    icon.setImageResource(R.drawable.ic_apply_disable)
                } else {
                    icon.setImageResource(R.drawable.ic_done)
                }
            }
        }
    }

    override fun onDestroy() {
        // Mirrors the condition in onCreate, so the pool is released and the collector cancelled
        // only when they were set up.
        if (AppPreferences.isNativeLanguageEnabled()) {
            
            AdUnits.nativeLanguagePool.release()
            adJob?.cancel()
        }
        // Empties the list that was handed to languageAdapter.
        dataList.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        

        // Shows the guide once while no language has been saved yet.
        if (AppPreferences.savedLanguage() == "" &&
            AppPreferences.preferences.getBoolean(AppPreferences.guideFlag.first, AppPreferences.guideFlag.second)
        ) {
            // Dropping the reference makes either collector obtain a new ad on its next Ready
            // status instead of reusing the old one.
            nativeAd = null
            // With nothing selected, a toast prompts the user to choose a language. With a
            // selection, the divider and ad rows are hidden and the guide footer, title and badge
            // appear in their place.
            if (selectedLanguage.isEmpty()) {
                Toast.makeText(this, getString(R.string.select_language_guide), Toast.LENGTH_LONG).show()
            } else {
                binding!!.apply {
                    divider.visibility = View.GONE
                    headerLayout.visibility = View.GONE
                    emptyLayout.visibility = View.GONE
                    footerLayout.visibility = View.VISIBLE
                    titleText.visibility = View.VISIBLE
                    badge.visibility = View.VISIBLE
                    // The footer reuses the shared click listener with kind 0.
                    footerLayout.setOnClickListener(LanguageClickListener(this@LanguageActivity, 0))
                }
            }
            // Runs in both branches, whether the toast or the footer was shown.
            AppPreferences.setGuideShown(false)
        }
    }

    /** Watches the second language pool and shows its ad (or the one already held) in the bottom slot. */
    fun showBottomNativeAd(): Job {
        // The returned Job runs in lifecycleScope, which cancels it when the activity is destroyed
        // even though onCreate does not keep it.
        return lifecycleScope.launch {
            AdUnits.nativeLanguage2Pool.statusFlow.collectLatest { status ->
                if (status == AdStatus.Ready && nativeAd == null) {
                    nativeAd = AdUnits.nativeLanguage2Pool.obtain(this@LanguageActivity, true, null)
                }
                if (status != AdStatus.Shown) {
                    // Any status other than Shown reattaches the held ad to the bottom container
                    // and registers another LayoutListener. If no ad is held yet, the attach is
                    // skipped.
                    nativeAd?.attachTo(binding!!.nativeAdBottom.contentLayout)
                    binding?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(
                        LayoutListener()
                    )

                }
            }
        }
    }
}
