/*
 * Runs the launch screen. It starts the latest-rates download and, at most once a day, the
 * chart-history download. It also asks the UMP SDK for consent information and then starts the ad
 * SDK or, after a 15-second fallback, moves on to LanguageActivity. adsStarted and consentJob are
 * shared by loadAds, the timeout coroutine and the consent listeners, and loadAds does its work
 * only once per activity. Before leaving, continueToLanguageScreen turns the stored IAB TCF
 * strings into Adjust google_dma sharing options, and onDestroy cancels the fallback and clears
 * the ad objects that AdState keeps across screens.
 */
package currency.converter.exchange.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import currency.converter.exchange.data.CurrencyCatalog

import adprefs.AdPreferences
import splashad.AdState
import api.ApiClient
import binding.SplashBinding
import consent.ConsentChecker
import prefs.AppPreferences
import tracking.Tracker
import utils.PrefsUtils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.fenvano.ads.BaseAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.mbridge.msdk.out.MBridgeSDKFactory

import currency.converter.exchange.R
import currency.converter.exchange.api.LatestRatesCallback
import currency.converter.exchange.data.local.CurrencyDatabase
import currency.converter.exchange.data.local.CurrencyRepository
import currency.converter.exchange.data.local.entity.CurrencyChartEntity
import currency.converter.exchange.model.ChartData

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<SplashBinding>() {

    /**
     * Turns true on the first loadAds call and stays true, which also makes
     * shouldApplyFadeInTransition return false from then on.
     */
    val adsStarted = AtomicBoolean(false)
    @JvmField
    var consentJob: Job? = null
    /**
     * Assigned in onCreate before any use shown here.
     */
    lateinit var consentInformation: ConsentInformation

    override fun createBinding(): SplashBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must be a RelativeLayout, otherwise this cast throws.
        return SplashBinding(view as RelativeLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Tracker.logScreen("SplashScreen", "SplashActivity")

        val params = ConsentRequestParameters.Builder().build()

        ApiClient.getService().fetchLatestCurrencies("YOUR_API_TOKEN")
            .enqueue(LatestRatesCallback())

        // The day/month/year text is compared as plain text with the stored value. Any difference,
        // including the stored default on first run, triggers a new download.
        val today = SimpleDateFormat("dd/MM/yyyy").format(Date())
        val lastRateKey = AppPreferences.LAST_RATE_EXPIRED
        // The pair holds the key and its default, and a null result falls back to that same
        // default.
        val rateExpiredDate =
            AppPreferences.preferences.getString(lastRateKey.first, lastRateKey.second)
                ?: lastRateKey.second

        // chart histories are downloaded at most once a day
        if (rateExpiredDate != today) {
            ApiClient.getService().fetchExchangeHistories("YOUR_API_TOKEN")
                .enqueue(ApiCallback(this, today, 1))
        }

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The same listener type is passed for both the success and the failure callback.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            ConsentInfoUpdateListener(this),
            ConsentInfoUpdateListener(this)
        )

        // fallback nếu request bị treo
        consentJob = lifecycleScope.launch(Dispatchers.Default) {
            delay(15000L)
            Log.e("@@@XXX", "Timeout requestConsent")
            continueToLanguageScreen()
        }

        // This is checked right after the request starts, so it reflects consent already stored
        // from an earlier session. When true, ads start now and the fallback is dropped.
        if (consentInformation.canRequestAds()) {
            consentJob?.cancel()
            loadAds()
        }

        val changeDataKey = AppPreferences.IS_CHANGE_DATA
        val isChangedData =
            AppPreferences.preferences.getBoolean(changeDataKey.first, changeDataKey.second)
        // When this flag is set, both stored currency codes are reset to empty strings.
        if (isChangedData) {
            AppPreferences.setCurrencyCodeFrom("")
            AppPreferences.setCurrencyCodeTo("")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    // The splash fades in only while its own ad flow has not started.
    fun shouldApplyFadeInTransition(): Boolean = !adsStarted.get()

    fun loadAds() {
        // getAndSet lets only the first caller, on any thread, get past. Every later call returns
        // at once.
        if (adsStarted.getAndSet(true)) return
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(this, 1)
        val config = SplashAdsConfig(this)
        // The init runs on the IO dispatcher in a scope not tied to the activity's lifecycle, so
        // it carries on even if the activity finishes.
        CoroutineScope(Dispatchers.IO).launch {
            BaseAds.Companion.init(this@SplashActivity, config)
        }
    }

    fun continueToLanguageScreen() {
        // Both counters grow by one each time this method runs.
        val currenciesCount = AppPreferences.getCurrenciesCount()
        AppPreferences.setCurrenciesCount(currenciesCount + 1)

        AppPreferences.setShowQuick(AppPreferences.getShowQuick() + 1)

        // first use of the consent checker also resets its stored state
        if (ConsentChecker.instance == null) {
            synchronized(ConsentChecker.lock) {
                if (ConsentChecker.instance == null) {
                    val checker = ConsentChecker(this)
                    val editor = AdPreferences.preferences.edit()
                    editor.putLong(AdPreferences.LAST_TIMESTAMP.first, -1L)
                    editor.apply()
                    val editor2 = AdPreferences.preferences.edit()
                    editor2.putInt(AdPreferences.COUNTER.first, 0)
                    editor2.apply()
                    ConsentChecker.instance = checker
                }
            }
        }

        val thirdPartySharing = AdjustThirdPartySharing(null)
        // The value is read from default preferences. A missing value counts as 0, so GDPR is then
        // treated as not applying.
        val isGdprApplies =
            PrefsUtils.getDefault(this).getInt("IABTCF_gdprApplies", 0) == 1

        // The eea option is "1" only when gdprApplies is stored as 1.
        thirdPartySharing.addGranularOption("google_dma", "eea", if (isGdprApplies) "1" else "0")

        // Outside GDPR the value is "1". Inside, it is "1" only if purposes 1, 3 and 4 pass
        // hasConsentFor with the vendor flag and purposes 2, 7, 9 and 10 pass the
        // consent-or-legitimate-interest check. If any of those checks fails, the value is "0".
        val adPersonalization: String =
            if (isGdprApplies) {
                val adjustConfig = PrefsUtils.getDefault(applicationContext)

                // orEmpty turns a null stored string into an empty one, so the checker always
                // receives non-null text.
                val purposes =
                    adjustConfig.getString("IABTCF_PurposeConsents", "")
                        .orEmpty()

                val vendors =
                    adjustConfig.getString("IABTCF_VendorConsents", "")
                        .orEmpty()

                val vendorLi =
                    adjustConfig.getString("IABTCF_VendorLegitimateInterests", "")
                        .orEmpty()

                val purposeLi =
                    adjustConfig.getString("IABTCF_PurposeLegitimateInterests", "")
                        .orEmpty()

                val vendorConsent = ConsentChecker.hasAttribute(vendors, 755)
                val vendorLiConsent = ConsentChecker.hasAttribute(vendorLi, 755)

                val personalizedAds = ConsentChecker.hasConsentFor(
                    purposes,
                    listOf(1, 3, 4),
                    vendorConsent
                ) && ConsentChecker.hasConsentOrLegitimateInterestFor(
                    purposes,
                    purposeLi,
                    vendorConsent,
                    listOf(2, 7, 9, 10),
                    vendorLiConsent
                )

                if (personalizedAds) "1" else "0"
            } else "1"

        thirdPartySharing.addGranularOption("google_dma", "ad_personalization", adPersonalization)

        // These are the same preference reads as for ad_personalization, but with a narrower test:
        // purpose 1 needs consent and purpose 7 needs consent or legitimate interest.
        val adUserData: String =
            if (isGdprApplies) {
                val adjustConfig = PrefsUtils.getDefault(applicationContext)

                val purposes =
                    adjustConfig.getString("IABTCF_PurposeConsents", "")
                        .orEmpty()

                val vendors =
                    adjustConfig.getString("IABTCF_VendorConsents", "")
                        .orEmpty()

                val vendorLi =
                    adjustConfig.getString("IABTCF_VendorLegitimateInterests", "")
                        .orEmpty()

                val purposeLi =
                    adjustConfig.getString("IABTCF_PurposeLegitimateInterests", "")
                        .orEmpty()

                val vendorConsent = ConsentChecker.hasAttribute(vendors, 755)
                val vendorLiConsent = ConsentChecker.hasAttribute(vendorLi, 755)

                val userDataAccepted =
                    ConsentChecker.hasConsentFor(
                        purposes,
                        listOf(1),
                        vendorConsent
                    ) &&
                            ConsentChecker.hasConsentOrLegitimateInterestFor(
                                purposes,
                                purposeLi,
                                vendorConsent,
                                listOf(7),
                                vendorLiConsent
                            )

                if (userDataAccepted) "1" else "0"
            } else "1"

        thirdPartySharing.addGranularOption("google_dma", "ad_user_data", adUserData)

        // All three google_dma options are set before this single call sends them.
        Adjust.trackThirdPartySharing(thirdPartySharing)

        val intent = Intent(this, LanguageActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the task that LanguageActivity starts in, so
        // the back button cannot return to the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(intent)
        finish()
    }

    // Stores the downloaded chart histories and remembers the day they were fetched.
    suspend fun saveExchangeHistories(
        data: java.util.ArrayList<ChartData>,
        today: String
    ) {
        val database: CurrencyDatabase = CurrencyCatalog.getDatabase(applicationContext)
        val repository = CurrencyRepository(database.currencyChartDao())
        // The list is presized to the input, with one entity per ChartData and the same order.
        val entities = ArrayList<CurrencyChartEntity>(data.size)
        for (item in data) {
            val entity = CurrencyChartEntity()
            entity.code = item.code
            entity.datas = item.datas
            entities.add(entity)
        }
        // The date is written only after this call returns. If it throws, the stored date stays
        // old and the next launch downloads the histories again.
        repository.updateExchangeHistories(entities)
        val editor = AppPreferences.preferences.edit()
        editor.putString(AppPreferences.LAST_RATE_EXPIRED.first, today)
        editor.apply()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Stops the fallback from opening LanguageActivity after the activity is gone.
        consentJob?.cancel()

        try {
            // AdState keeps these in shared fields; clearing them keeps dialogs, ads and jobs
            // from outliving the activity. Any failure is only logged, so super.onDestroy still
            // runs.
            AdState.loadingDialog?.dismiss()
            AdState.loadingDialog = null
            AdState.interstitialAd?.release()
            AdState.interstitialAd = null
            // Both jobs are cancelled before their references are dropped, so no shared reference
            // is left pointing at work that is still running.
            AdState.showJob?.cancel()
            AdState.loadJob?.cancel()
            AdState.showJob = null
            AdState.loadJob = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }
}
