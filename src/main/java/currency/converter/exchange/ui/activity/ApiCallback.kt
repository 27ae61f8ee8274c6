/*
 * Routes one Retrofit reply to one of two screens, chosen by kind. When kind is 0, host must be an
 * AiVisionDetailActivity and payload an ObjectRef whose element is the image String. Each outcome
 * for kind 0 hides the loading view, then either opens CashCountResultActivity or shows a warning
 * dialog whose action finishes the activity. Any other kind expects a SplashActivity host and a
 * String date key, and saves the returned exchange history in the background.
 */
package currency.converter.exchange.ui.activity

import android.content.Intent
import currency.converter.exchange.R
import currency.converter.exchange.model.CashCountResponse
import currency.converter.exchange.model.ChartData
import currency.converter.exchange.ui.dialog.ImageWarningDialog
import java.io.Serializable
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Any kind other than 0 takes the Splash branch in both callbacks.
 */
class ApiCallback<T>(
    val host: BaseActivity<*>,
    val payload: Serializable,
    val kind: Int
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            0 -> { // AiVisionDetail -> CashCount
                val activity = host as AiVisionDetailActivity
                // Hidden before any check, so every response path clears the loading view.
                activity.hideLoading()

                if (!response.isSuccessful) {
                    // If the fragment manager is already destroyed, no dialog is shown and the
                    // activity is not finished.
                    if (!activity.supportFragmentManager.isDestroyed) {
                        ImageWarningDialog(
                            null,
                            activity.getString(R.string.cash_count_error)
                        ) { activity.finish() }.show(activity.supportFragmentManager, "CashCountError")
                    }
                    return
                }

                // A successful reply with no body gets the same error dialog as a failed HTTP
                // status.
                val body = response.body() as CashCountResponse?
                if (body == null) {
                    if (!activity.supportFragmentManager.isDestroyed) {
                        ImageWarningDialog(
                            null,
                            activity.getString(R.string.cash_count_error)
                        ) { activity.finish() }.show(activity.supportFragmentManager, "CashCountError")
                    }
                    return
                }

                // When no cash is detected, the dialog also shows the captured image and uses the
                // no-cash message.
                if (!body.hasCash) {
                    if (!activity.supportFragmentManager.isDestroyed) {
                        val img = (payload as ObjectRef<*>).element as String
                        ImageWarningDialog(
                            img,
                            activity.getString(R.string.cash_count_error_no_cash)
                        ) { activity.finish() }.show(activity.supportFragmentManager, "CashCountError")
                    }
                } else {
                    // The parsed response goes under "data" and the image String under "img"; this
                    // activity stays open behind the result screen.
                    activity.startActivity(Intent(activity, CashCountResultActivity::class.java).apply {
                        putExtra("data", body)
                        putExtra("img", (payload as ObjectRef<*>).element as String)
                    })
                }
            }

            else -> { // Splash -> lịch sử tỉ giá
                if (response.isSuccessful) {
                    // A null body ends the call without saving, and the list elements are not
                    // type-checked before being treated as ChartData.
                    val data = response.body() as ArrayList<*>? ?: return
                    val activity = host as SplashActivity
                    val dateKey = payload as String
                    // The save runs in a coroutine not bound to the activity lifecycle, so
                    // onResponse returns at once.
                    GlobalScope.launch {
                        @Suppress("UNCHECKED_CAST")
                        activity.saveExchangeHistories(data as ArrayList<ChartData>, dateKey)
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        when (kind) {
            0 -> { // AiVisionDetail -> CashCount
                val activity = host as AiVisionDetailActivity
                // A network failure ends the same way as an HTTP error.
                activity.hideLoading()
                if (!activity.supportFragmentManager.isDestroyed) {
                    ImageWarningDialog(
                        null,
                        activity.getString(R.string.cash_count_error)
                    ) { activity.finish() }.show(activity.supportFragmentManager, "CashCountError")
                }
            }

            else -> { /* Splash: failure is ignored */ }
        }
    }
}
