/*
 * Shows the result of a cash count and offers a converter for it. The activity displays the
 * captured image, adds one table row for each denomination of each counted currency, and writes a
 * total for each currency. The first total's currency fills the "from" side, and the saved
 * currency fills the "to" side. Tapping exchange either copies the amount when both codes match or
 * loads a quote page in a RateWebView for ConversionResultHandler, and a timeout later hides the
 * loading view. When ads are enabled, one native ad from a shared pool is shown.
 */
package currency.converter.exchange.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import adpools.NativeAd
import com.fenvano.ads.base.AdStatus
import com.bumptech.glide.Glide
import currency.converter.exchange.R
import currency.converter.exchange.ads.AdUnits
import currency.converter.exchange.model.CashCountResponse
import currency.converter.exchange.model.CurrencyItem
import currency.converter.exchange.ui.dialog.NoInternetDialog
import currency.converter.exchange.utils.CurrencyFormatter
import currency.converter.exchange.utils.InputView
import ui.binding.ActivityCashCountResultBinding
import databinding.ItemCashCountBinding
import viewutils.setSafeClickListener
import currency.converter.exchange.data.CurrencyCatalog
import prefs.AppPreferences
import app.helpers.RateWebView
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CashCountResultActivity : BaseActivity<ActivityCashCountResultBinding>() {
    /**
     * Holds the pending timeout so a later exchange tap can cancel it before starting its own.
     */
    @JvmField
    var timeoutJob: Job? = null

    private var nativeAd: NativeAd? = null
    /**
     * Read when exchange is tapped, and replaced by the first summary currency if the catalog
     * contains its code.
     */
    @JvmField
    var fromCurrency: CurrencyItem = CurrencyItem()
    /**
     * Set in onCreate from the saved currency code, where first throws if no catalog entry
     * matches.
     */
    @JvmField
    var toCurrency: CurrencyItem = CurrencyItem()

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun createBinding() = ActivityCashCountResultBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppPreferences.isAdEnabled()) {
            binding!!.adsGroup.visibility = View.VISIBLE
            AdUnits.nativeCashCountPool.preload(this, 25000L, 2)

            lifecycleScope.launch {
                // Collects pool status for the activity's lifecycle, so it reacts to every status
                // the pool emits.
                AdUnits.nativeCashCountPool.statusFlow.collect {
                    when (it) {
                        AdStatus.Ready -> {
                            // An ad is obtained only once, and later Ready emissions keep the ad
                            // already held.
                            if (nativeAd == null){
                                nativeAd = AdUnits.nativeCashCountPool.obtain(this@CashCountResultActivity, activate = true, null)
                            }
                        }
                        else -> {}
                    }
                    // On every status except Shown, the held ad, if any, is attached to the
                    // container again.
                    if (it != AdStatus.Shown) {
                        nativeAd?.attachTo(binding!!.adNativeContainer.contentLayout)
                    }
                }
            }
        }

        binding!!.btnBack.setOnClickListener {
            finish()
        }

        binding!!.btnHome.setSafeClickListener {
            // Preferences are reset only when the open count is exactly 2.
            if (AppPreferences.getOpenCount() == 2) {
                AppPreferences.reset()
            }

            val i = Intent(this, HomeActivity::class.java)
            // CLEAR_TOP reuses an existing HomeActivity and finishes the activities above it, this
            // one included.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
        }

        // The "img" extra is a file path, and without it the preview stays empty.
        val path = intent?.extras?.getString("img")
        if (path != null) {
            val imgFile = File(path)
            Glide.with(this).load(imgFile).into(binding!!.imagePreview)
        }

        val response =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.extras?.getSerializable(
                    "data", CashCountResponse::class.java
                )
            } else {
                // The cast here is to a non-null type, so on these API levels a missing "data"
                // extra throws instead of giving null.
                @Suppress("DEPRECATION") intent?.extras?.getSerializable("data") as CashCountResponse
            }

        toCurrency = CurrencyCatalog.allCurrencies()
            .first { it.code == AppPreferences.getSavedCurrency() }
        binding!!.btnCurrencyExchangeTo.setActionUnit(toCurrency.code)
        binding!!.btnCurrencyExchangeTo.setCurrency(toCurrency)

        // Flag icon of the currency, read from the bundled assets
        val flag = "flags/${toCurrency.code}.png"
        // A missing flag asset gives a null stream, and decodeStream then returns null, so the
        // icon is set to null.
        val istr: InputStream? = try {
            assets.open(flag)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        val bitmap: Bitmap? = BitmapFactory.decodeStream(istr)
        istr?.close()
        binding!!.btnCurrencyExchangeTo.setIconLeft(bitmap)

        // The two inputs get separate callbacks, told apart only by the second argument, which is
        // 0 here and 1 below.
        binding!!.btnCurrencyExchangeFrom.setInputViewListener(CashCountInputCallback(this, 0))

        binding!!.btnCurrencyExchangeTo.setInputViewListener(CashCountInputCallback(this, 1))

        binding!!.btnExchange.setSafeClickListener {
            val connMgr: ConnectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
            // Counts as online only when an active network exists and reports connected; otherwise
            // the dialog is shown and nothing is converted.
            val isOnline = networkInfo?.isConnected == true
            if (!isOnline) {
                NoInternetDialog().show(
                    supportFragmentManager,
                    "NoInternetDialog"
                )
                return@setSafeClickListener
            }

            val fromCode = fromCurrency.code
            val toCode = toCurrency.code
            // With the same code on both sides no rate is needed, so a valid amount is formatted
            // straight into the "to" field.
            if (fromCode == toCode && InputView.isValid(binding!!.btnCurrencyExchangeFrom)) {
                val input = binding!!.btnCurrencyExchangeFrom.text.toDouble()
                // Accepted amounts lie in (0, 999999999999]; for example, 0, -5 or 1e12 clears the
                // input instead.
                if (input <= 0.0 || input > 999999999999.0) {
                    binding?.btnCurrencyExchangeFrom?.clear()
                } else {
                    binding?.btnCurrencyExchangeTo?.setText(
                        CurrencyFormatter.format(input, toCurrency.code, false)
                    )
                }
            } else if (InputView.isValid(binding!!.btnCurrencyExchangeFrom)) {
                val input = binding!!.btnCurrencyExchangeFrom.text.toDouble()

                if (input <= 0.0 || input > 999999999999.0) {
                    binding?.btnCurrencyExchangeFrom?.clear()
                    return@setSafeClickListener
                }

                binding?.viewLoading?.isVisible = true

                // Each tap builds a new web view, and the handler gets the amount and that view.
                val rateWebView = RateWebView(this)
                val callback = ConversionResultHandler(this, input, rateWebView)

                with(rateWebView) {
                    source = fromCode
                    target = toCode
                    resultHandler = callback
                    ready.set(false)
                    // Builds the quote URL from both codes, for example USD and EUR give
                    // .../quote/USD-EUR.
                    loadUrl("https://www.google.com/finance/quote/$fromCode-$toCode")
                    // Cancels a timeout left from an earlier tap, so only the latest one runs its
                    // hide step.
                    timeoutJob?.cancel()
                    // Give up waiting for the rate after the timeout and release the web view
                    timeoutJob = lifecycleScope.launch(Dispatchers.Default) {
                        if (isActive) {
                            // The delay can be cancelled, so a cancelled job never reaches the
                            // main-thread block.
                            delay(15000L)
                        }

                        // After 15000 ms the loading view is hidden and this web view destroyed,
                        // whether or not a rate arrived.
                        withContext(Dispatchers.Main) {
                            binding?.viewLoading?.isVisible = false
                            destroy()
                        }
                    }
                }
            }
        }

        if (response != null) {
            // Rows follow the order of cashInfo and then the order of each currency's
            // denominations.
            for (cash in response.cashInfo) {
                val cur = cash.currency
                for (item in cash.denominations) {
                    val den = item.type
                    val value = item.value
                    val quantity = item.count

                    val newRow = ItemCashCountBinding.inflate(layoutInflater)

                    with(newRow) {
                        denoHeader.setTextColor(ContextCompat.getColor(this@CashCountResultActivity, R.color.textPrimary))
                        currencyHeader.setTextColor(ContextCompat.getColor(this@CashCountResultActivity, R.color.textPrimary))
                        quantityHeader.setTextColor(ContextCompat.getColor(this@CashCountResultActivity, R.color.textPrimary))
                        totalHeader.setTextColor(ContextCompat.getColor(this@CashCountResultActivity, R.color.textPrimary))

                        denoHeader.text = den
                        // Copying layout params from the header views keeps each row's columns the
                        // same width as the header's.
                        denoHeader.layoutParams = binding?.denoHeader?.layoutParams
                        currencyHeader.layoutParams = binding?.currencyHeader?.layoutParams
                        currencyHeader.text = cur
                        currencyHeader.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                        quantityHeader.layoutParams = binding?.quantityHeader?.layoutParams
                        quantityHeader.text = quantity.toString()
                        quantityHeader.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                        totalHeader.layoutParams = binding?.totalHeader?.layoutParams
                        totalHeader.text =
                            CurrencyFormatter.format(value * quantity, cur, true, 0)
                        totalHeader.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                        // Alternate row backgrounds
                        if (binding!!.tableContent.childCount % 2 == 1) {
                            root.setBackgroundColor(Color.WHITE)
                        } else {
                            root.setBackgroundColor(Color.parseColor("#E8E8E8"))
                        }
                    }

                    binding?.tableContent?.addView(newRow.root)
                }
            }

            // Only an explicit false means no cash, so a null flag still builds totals. The
            // no-cash case yields one pair with 0.0 and the message as its unit.
            val summary = if (response.hasCash == false) {
                listOf(0.0 to getString(R.string.no_cash_available))
            } else {
                // One (sum, code) pair per currency, for example 20×3 plus 5×2 gives 70.0 paired
                // with the code.
                response.cashInfo.map { it.denominations.sumOf { c -> c.value * c.count } to it.currency }
            }

            // Each amount is formatted with an empty unit, followed by its own unit, and the pairs
            // are joined with spaces.
            binding?.summary?.text = summary.joinToString(" ") { (value, unit) ->
                "${CurrencyFormatter.format(value, "", true, 0)} $unit"
            }

            if (summary.isNotEmpty()) {
                // The first pair's unit is looked up as a code, and if nothing matches, the "from"
                // side keeps its default item.
                val currency = CurrencyCatalog.allCurrencies()
                    .firstOrNull { it.code == summary.first().second }

                if (currency != null) {
                    fromCurrency = currency
                    binding!!.btnCurrencyExchangeFrom.setActionUnit(fromCurrency.code)
                    binding!!.btnCurrencyExchangeFrom.setCurrency(fromCurrency)

                    // The flag is loaded the same way as for the "to" side, with a null icon if
                    // the asset is missing.
                    val flag = "flags/${fromCurrency.code}.png"
                    val istr: InputStream? = try {
                        assets.open(flag)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                    val bitmap: Bitmap? = BitmapFactory.decodeStream(istr)
                    istr?.close()
                    binding!!.btnCurrencyExchangeFrom.setIconLeft(bitmap)

                    // A single currency total is prefilled as the amount to convert
                    if (summary.size == 1) {
                        binding?.btnCurrencyExchangeFrom?.setText(
                            summary.first().first.let {
                                // Whole numbers drop the decimal, so 70.0 becomes "70" while 70.5
                                // stays "70.5".
                                if (it % 1 != 0.0) {
                                    it.toString()
                                } else {
                                    it.toInt().toString()
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
