/*
 * Receives the result of a currency picker and applies the chosen currency to the welcome screen.
 * A kind of 0 reads the "source_currency" extra and fills the source row, and any other kind reads
 * "target_currency" and fills the target row. Each branch stores the pick in the activity's field
 * and in AppPreferences, changes the next button text once both sides are set, and swaps the hint
 * for the filled row. It then shows a flag decoded from the assets folder. The target branch also
 * resets the stored last input and toggles the currency in CurrencyCatalog.
 */
package currency.converter.exchange.ui.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import currency.converter.exchange.R
import currency.converter.exchange.model.CurrencyItem
import ui.binding.WelcomeBinding
import java.io.IOException
import prefs.AppPreferences
import currency.converter.exchange.data.CurrencyCatalog

/**
 * kind selects which extra is read and which row is filled: 0 means source, and any other value
 * means target.
 */
class CurrencyPickCallback(val activity: WelcomeActivity, val kind: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // The launcher hands over an ActivityResult.
                val activityResult = result as ActivityResult
                // Results other than RESULT_OK, such as a cancelled picker, leave the activity
                // fields, preferences and views unchanged.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // On API 33 and newer the typed getSerializableExtra overload is used. Older
                    // versions use the untyped one with a safe cast, so a missing or wrong-typed
                    // extra gives null and the let block is skipped.
                    val currency =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activityResult.data!!.getSerializableExtra("source_currency", CurrencyItem::class.java) as CurrencyItem
                        } else {
                            activityResult.data?.getSerializableExtra("source_currency") as? CurrencyItem
                        }

                    currency?.let {
                        activity.sourceCurrency = it
                        AppPreferences.saveSourceCurrency(it.code)
                        // sourceCurrency was just set, so this only waits on targetCurrency.
                        // Picking a source after a target already exists switches the button to
                        // R.string.add, while a first pick leaves the text as it was.
                        if (activity.sourceCurrency != null && activity.targetCurrency != null) {
                            (activity.binding!! as WelcomeBinding).btnNext.text = activity.getString(R.string.add)
                        }

                        (activity.binding as? WelcomeBinding)?.hintSource?.visibility =
                            View.GONE
                        (activity.binding as? WelcomeBinding)?.inputSelectSource?.visibility =
                            View.VISIBLE
                        val assetManager = activity.assets
                        // The flag file is named after the code, so a code of EUR opens
                        // flags/EUR.png.
                        val flagFileName = "flags/${it.code}.png"
                        // A missing asset is logged and becomes a null stream instead of aborting,
                        // so the code and name below are still written.
                        val inputStream = try {
                            assetManager.open(flagFileName)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        }
                        val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
                        // The stream is closed right after decoding, and on the failure path there
                        // is nothing to close.
                        inputStream?.close()
                        (activity.binding as? WelcomeBinding)?.imgFlag?.setImageBitmap(bitmap)

                        (activity.binding as? WelcomeBinding)?.code?.text = it.code
                        (activity.binding as? WelcomeBinding)?.nameFlag?.text = it.name


                    }
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val currency =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activityResult.data!!.getSerializableExtra("target_currency", CurrencyItem::class.java) as CurrencyItem
                        } else {
                            activityResult.data?.getSerializableExtra("target_currency") as? CurrencyItem
                        }

                    currency?.let {
                        activity.targetCurrency = it
                        // Picking a target clears the stored last input before the new target code
                        // is saved.
                        AppPreferences.saveLastInput("")
                        AppPreferences.saveTargetCurrency(activity.targetCurrency!!.code)
                        // The new target is passed to CurrencyCatalog.toggleSavedCurrency after
                        // both preference writes.
                        CurrencyCatalog.toggleSavedCurrency(activity.targetCurrency!!)
                        // targetCurrency was just set, so the button text changes only when a
                        // source was picked earlier.
                        if (activity.sourceCurrency != null && activity.targetCurrency != null) {
                            (activity.binding!! as WelcomeBinding).btnNext.text = activity.getString(R.string.add)
                        }

                        (activity.binding as? WelcomeBinding)?.hintTarget?.visibility =
                            View.GONE
                        (activity.binding as? WelcomeBinding)?.inputSelectTarget?.visibility =
                            View.VISIBLE
                        val assetManager = activity.assets
                        val flagFileName = "flags/${it.code}.png"
                        // This is the same asset lookup as the source branch, but it fills the
                        // target flag, code and name.
                        val inputStream = try {
                            assetManager.open(flagFileName)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        }
                        val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
                        inputStream?.close()
                        (activity.binding as? WelcomeBinding)?.imgTarget?.setImageBitmap(bitmap)
                        (activity.binding as? WelcomeBinding)?.codeTarget?.text = it.code
                        (activity.binding as? WelcomeBinding)?.nameTarget?.text = it.name
                    }
                }
            }
        }
    }

}
