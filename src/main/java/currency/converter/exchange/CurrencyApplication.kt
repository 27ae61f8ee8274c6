/*
 * Sets up process-wide state once at startup. It fixes light mode, gives the preference holders
 * and analytics logger their instances, then configures Remote Config, Adjust and ResumeAdManager.
 */
package currency.converter.exchange

import android.app.Application
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.ads.AdActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

import currency.converter.exchange.ui.activity.SplashActivity

import java.lang.ref.WeakReference

import analytics.AdEventLogger

import resumead.ActivityRule
import resumead.ActivityRuleSet
import resumead.ResumeAdManager

import prefs.AppPreferences

import adprefs.AdPreferences

import tracking.AnalyticsProvider

/**
 * Application class that sets the night mode and initializes preferences,
 * Firebase, Adjust and the activity lifecycle helper.
 */
class CurrencyApplication : Application(){

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        AppPreferences.preferences = getSharedPreferences("CurrencyExchange", MODE_PRIVATE)
        AdPreferences.preferences = getSharedPreferences("FenvanoApp", MODE_PRIVATE)
        AdEventLogger.analytics = AnalyticsProvider.create()
        // Aborts startup with a NullPointerException if Crashlytics is not registered with the
        // default FirebaseApp, rather than running without crash reporting.
        if (FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) == null) {
            throw NullPointerException("FirebaseCrashlytics component is not present.")
        }
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = remoteConfigSettings {
                // 21600 seconds is 6 hours, so fetchAndActivate reuses cached values until they
                // are older than that.
                minimumFetchIntervalInSeconds = 21600
            }
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    Log.d("CurrencyApplication", "Remote config fetched: ${task.isSuccessful}")
                }
        } catch (e: Exception) {
            // Any exception from Remote Config setup is only printed, so the rest of onCreate
            // still runs.
            e.printStackTrace()
        }

        //adjust
        val appToken = "ADJUST_APP_TOKEN"
        val environment: String = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)
        config.enableCostDataInAttribution()
        config.enableSendingInBackground()
        Adjust.initSdk(config)

        // Initialise the ResumeAdManager
        val resumeAdManager = ResumeAdManager
        // Despite the name, these classes are put into ResumeAdManager.excludedActivities together
        // with AdActivity.
        val activitiesToAddInterAd = arrayOf<Class<*>>(
            SplashActivity::class.java
        )
        val excludeActivitiesForPermission = arrayOf(
            ActivityRule()
        )
        // Yields true only for a SplashActivity whose shouldApplyFadeInTransition() returns true;
        // any other context, or a false result, gives false.
        resumeAdManager.fadeInCheck = { context ->
            (context as? SplashActivity)?.shouldApplyFadeInTransition() ?: false
        }
        resumeAdManager.excludedActivities.addAll(activitiesToAddInterAd)
        resumeAdManager.excludedActivities.add(AdActivity::class.java)
        resumeAdManager.activityRules = ActivityRuleSet(excludeActivitiesForPermission)
        // The manager is registered both as a process lifecycle observer and as activity lifecycle
        // callbacks, so it receives app foreground/background events as well as per-activity
        // events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(resumeAdManager)
        registerActivityLifecycleCallbacks(resumeAdManager)
        WeakReference(this)

    }
    companion object {
        const val FLAG_NONE = 0
    }
}
