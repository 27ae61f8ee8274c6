/*
 * Shows the captured cash photo and, unless the usage window is still open, starts its upload. The
 * start time is stored, the loading view appears, and the file is read, encoded and sent on an IO
 * coroutine.
 */
package currency.converter.exchange.ui.activity

import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.lifecycle.lifecycleScope
import api.ApiClient
import com.bumptech.glide.Glide
import currency.converter.exchange.model.CashCountRequest
import currency.converter.exchange.ui.dialog.CashCountLimitDialog
import java.io.File
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.AppPreferences
import ui.binding.ActivityAiVisionDetailBinding

/**
 * Upload screen of a cash count. Opened with the photo's file path in "img" (a camera capture or a
 * copy of the gallery image); shows the photo under the loading view and sends it, base64-encoded,
 * to the cash-count service. ApiCallback (kind 0) takes the answer: the result screen, or the error
 * dialog that closes this screen.
 */
class AiVisionDetailActivity : BaseActivity<ActivityAiVisionDetailBinding>() {

    override fun createBinding() = ActivityAiVisionDetailBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen needs the "img" extra; !! throws if it is absent.
        val imagePath = intent.getStringExtra("img")!!
        Glide.with(this).load(File(imagePath)).into(binding!!.imagePreview)

        // A sent photo opens the usage-limit window (cashCountLimit minutes from cashCountStartTime);
        // while it is open no photo is sent, and the limit sheet counts down the wait instead.
        val elapsed = System.currentTimeMillis() - AppPreferences.cashCountStartTime()
        // For a limit of 5 minutes the window is 300000 ms, so a photo taken 2 minutes after the
        // last send (120000 ms) opens the limit sheet instead.
        if (elapsed < AppPreferences.cashCountLimit().get() * 60 * 1000) {
            CashCountLimitDialog().show(supportFragmentManager, "CashCountLimitDialog")
            // Returning here leaves the loading view hidden and sends nothing.
            return
        }

        // The window starts when the send starts, before any answer arrives.
        AppPreferences.setCashCountStartTime(System.currentTimeMillis())
        binding!!.viewLoading.visibility = View.VISIBLE
        val payload = ObjectRef<String>()
        payload.element = imagePath
        // The file is read and encoded off the main thread; Retrofit answers on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // NO_WRAP keeps the base64 text on one line, without the newlines the default flags
            // add.
            val image = Base64.encodeToString(File(imagePath).readBytes(), Base64.NO_WRAP)
            ApiClient.getService().countCash(CashCountRequest(API_TOKEN, image))
                .enqueue(ApiCallback(this@AiVisionDetailActivity, payload, 0))
        }
    }

    fun hideLoading() {
        // Null-checked, so it does nothing once the binding is gone.
        binding?.viewLoading?.visibility = View.GONE
    }

    companion object {
        // The token the app sends with every request of its API (as SplashActivity does).
        private const val API_TOKEN = "YOUR_API_TOKEN"
    }
}
