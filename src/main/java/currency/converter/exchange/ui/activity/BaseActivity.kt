/*
 * Serves as a base for activities built on a view binding. It applies the saved app language to
 * the base context, hides the soft keyboard on touches, and lays content out edge to edge.
 * onCreate asks the subclass for its binding through createBinding, sets its root as content,
 * applies status bar flags, and then calls setupEdgeToEdge, which reads binding and so depends on
 * that order. binding is set in onCreate and cleared in onDestroy, so it holds a value only
 * between those two callbacks. showInterstitialThen either shows an interstitial from a pool or
 * runs the follow-up step at once.
 */
package currency.converter.exchange.ui.activity

import adpools.IntersAdPool
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import callbacks.ActivityResultCallbacks
import currency.converter.exchange.ads.AliasedAdCallback
import java.util.Locale
import locale.LocaleContextWrapper
import prefs.AppPreferences

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Nullable so that onDestroy can release the view tree; code that reads it with !! must run
     * while the activity is created.
     */
    @JvmField
    var binding: VB? = null

    /**
     * Registered as a field initializer, before the activity is started, as the Activity Result
     * API requires.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultCallbacks(this, 8))

    /* ---------------- Language wrap ---------------- */

    final override fun attachBaseContext(newBase: Context) {
        // An empty language keeps the system locale; a null language reaches the elvis branch
        // below and also uses newBase unchanged.
        if (AppPreferences.getLanguage() == "") {
            super.attachBaseContext(newBase)
        } else {
            AppPreferences.getLanguage()?.let { language ->
                var context = newBase
                val locale = Locale(language)
                val resources: Resources = context.resources
                val config: Configuration = resources.configuration
                val localeList = LocaleList(locale)
                // This also changes the process-wide default locale list, not just this context.
                LocaleList.setDefault(localeList)
                config.setLocales(localeList)
                // From API 25 a new configuration context is built; older versions change the
                // resources of newBase in place instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    context = context.createConfigurationContext(config)
                } else {
                    @Suppress("DEPRECATION")
                    resources.updateConfiguration(config, resources.displayMetrics)
                }
                super.attachBaseContext(LocaleContextWrapper(context))
            } ?: super.attachBaseContext(newBase)
        }
    }

    /* ---------------- Touch -> hide keyboard ---------------- */

    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs for every touch event, not only taps, and the event is still dispatched normally
        // afterwards.
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /* ---------------- Edge-to-edge ---------------- */

    @Suppress("DEPRECATION")
    open fun setupEdgeToEdge() {
        val window: Window = window

        // 1) Content vẽ dưới system bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 the decor stops fitting system windows; below that, the matching layout
            // flags are added to the existing visibility bits.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        } else {
            // Dưới API 30 dùng flags
            val decorView = window.decorView
            decorView.systemUiVisibility = (
                    decorView.systemUiVisibility
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
        }

        // 2) System bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = WindowInsetsControllerCompat(getWindow(), getWindow().decorView)
            // Only the navigation bar is hidden; a swipe shows the bars briefly, and light status
            // bars give dark status icons.
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.isAppearanceLightStatusBars = true
        } else {
            // Status bar trong suốt
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT

            // This assignment replaces every earlier visibility bit, so it repeats the layout
            // flags from step 1 and adds immersive sticky, hidden navigation and the light status
            // bar.
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    )
        }

        // 3) Áp padding theo insets cho root
        val root = binding!!.root
        // Only top and bottom padding follow the system bar insets; for example, a top inset of 63
        // px and a bottom inset of 0 give paddingTop 63 and paddingBottom 0. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val sb = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = sb.top,
                bottom = sb.bottom
            )
            insets
        }
    }

    /* ---------------- Interstitial helpers ---------------- */

    fun showInterstitialThen(
        tag: String,
        canShow: Boolean,
        intersAdPool: IntersAdPool,
        afterClosed: () -> Unit
    ) {
        // With canShow false, afterClosed runs synchronously and no ad is requested; otherwise it
        // is handed to AliasedAdCallback under tag.
        if (canShow) {
            intersAdPool.show(this, true, true, AliasedAdCallback(tag, afterClosed))
        } else {
            afterClosed()
        }
    }

    /* ---------------- Lifecycle ---------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called after super.onCreate, so the subclass can use layoutInflater here.
        binding = createBinding()
        setContentView(binding!!.root)

        try {
            window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        )
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
            }
        } catch (e: Throwable) {
            // Window setup failures are ignored
        }

        // Runs after the flags above; below API 30 its systemUiVisibility replaces them and keeps
        // the light status bar.
        setupEdgeToEdge()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so a subclass onDestroy that reads binding must do so
        // before calling super.
        binding = null
        super.onDestroy()
    }

    /* ---------------- Subclass contract ---------------- */

    abstract fun createBinding(): VB
}
