package currency.converter.exchange.vision

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.camera.core.ImageCapture
import androidx.test.core.app.ApplicationProvider
import adprefs.AdPreferences
import api.ApiClient
import currency.converter.exchange.HomeScreens
import currency.converter.exchange.R
import currency.converter.exchange.model.CashCountDenomination
import currency.converter.exchange.model.CashCountResponse
import currency.converter.exchange.model.CashInfoResponse
import currency.converter.exchange.stubserver.RatesServer
import currency.converter.exchange.ui.activity.AIVisionActivity
import currency.converter.exchange.ui.activity.AiVisionDetailActivity
import currency.converter.exchange.ui.activity.CashCountResultActivity
import currency.converter.exchange.ui.dialog.CashCountLimitDialog
import currency.converter.exchange.ui.dialog.ImageWarningDialog
import currency.converter.exchange.ui.dialog.InstructionDialog
import currency.converter.exchange.utils.CurrencyFormatter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.CRC32
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import prefs.AppPreferences
import androidx.recyclerview.widget.RecyclerView
import currency.converter.exchange.data.CurrencyCatalog

/**
 * Cash counting from Home's AI tile (camera allowed): a camera picture and a gallery image each go
 * through the upload screen to the result table and total; a picture without notes gives the error
 * dialog; a sent picture opens the usage-limit window, whose sheet counts down; the instructions;
 * picking a currency and converting the total. The stand-in server reads the notes from the
 * picture's "cash" PNG text chunk.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class CashCountTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Both preference singletons get stores before any app code runs, and the app store is
        // wiped so that state such as the instructions having been seen does not carry over from
        // another test.
        AppPreferences.preferences = app.getSharedPreferences("CurrencyExchange", Context.MODE_PRIVATE)
        AppPreferences.preferences.edit().clear().putBoolean("ads_enabled", false).commit()
        AdPreferences.preferences = app.getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE)
        AppPreferences.setBaseCurrency("EUR")
        System.setProperty(ApiClient.BASE_URL_PROPERTY, RatesServer.start())
        // Cleared so that a test which sets no picture gets the stub camera's grey JPEG rather
        // than a picture left by an earlier test.
        System.clearProperty(ImageCapture.PICTURE_PROPERTY)
        // Granted ahead of time so the camera screen opens without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @get:Rule
    val homes = HomeScreens()

    @Test
    fun aCameraPictureIsCountedIntoTheTableAndTotal() {
        System.setProperty(ImageCapture.PICTURE_PROPERTY, picture("USD 20x3 5x2").path)
        // The whole user path: open the camera, tap capture, build the upload screen from the
        // intent it started, then wait for the result screen.
        val result = resultOf(uploadScreen(capture(openCamera())))

        val rows = result.binding!!.tableContent
        assertEquals(2, rows.childCount)
        // Each row is denomination, currency, count and subtotal: 20 × 3 = 60 and 5 × 2 = 10, each
        // formatted as the screen formats them.
        assertEquals(listOf("20", "USD", "3", CurrencyFormatter.format(60.0, "USD", true, 0)), cells(rows.getChildAt(0)))
        assertEquals(listOf("5", "USD", "2", CurrencyFormatter.format(10.0, "USD", true, 0)), cells(rows.getChildAt(1)))
        // The summary is 60 + 10 = 70, formatted without a code and followed by the currency.
        assertEquals(CurrencyFormatter.format(70.0, "", true, 0) + " USD", result.binding!!.summary.text.toString())
        // The single currency's total is the amount to convert, from USD into the saved currency.
        assertEquals("70", result.binding!!.btnCurrencyExchangeFrom.text)
        assertEquals("USD", result.binding!!.btnCurrencyExchangeFrom.actionUnit)
        assertEquals("EUR", result.binding!!.btnCurrencyExchangeTo.actionUnit)
    }

    @Test
    fun aGalleryImageTakesTheSameWay() {
        val camera = openCamera()
        camera.binding!!.galleryPicker.performClick()
        val pick = shadowOf(camera).nextStartedActivityForResult
        assertNotNull("no photo picker", pick)
        // The picker's request is answered at once with a file URI of a PNG carrying "EUR 50x1
        // 10x4", as if the user had chosen it; 50 + 10 × 4 = 90 is the expected total.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture("EUR 50x1 10x4"))))
        val result = resultOf(uploadScreen(started(camera, AiVisionDetailActivity::class.java)))

        assertEquals(2, result.binding!!.tableContent.childCount)
        assertEquals(CurrencyFormatter.format(90.0, "", true, 0) + " EUR", result.binding!!.summary.text.toString())
    }

    @Test
    fun aPictureWithoutNotesShowsTheErrorDialogWhichClosesTheUploadScreen() {
        // No picture set: the stand-in camera takes its plain grey JPEG.
        val upload = uploadScreen(capture(openCamera()))
        // The dialog appears only once the upload has its answer, so it is polled for by its
        // fragment tag.
        val dialog = await { upload.supportFragmentManager.findFragmentByTag("CashCountError") } as ImageWarningDialog
        assertEquals(app.getString(R.string.cash_count_error_no_cash), dialog.message)
        assertEquals(View.GONE, upload.binding!!.viewLoading.visibility)

        dialog.binding.gotItButton.performClick()
        // Lets the dialog's click handling run so that the screen's finish can be seen.
        idle(0)
        assertTrue(upload.isFinishing)
    }

    @Test
    fun aSentPictureOpensTheLimitWindowAndTheNextPictureGetsTheCountdownSheet() {
        System.setProperty(ImageCapture.PICTURE_PROPERTY, picture("USD 20x3 5x2").path)
        val camera = openCamera()
        resultOf(uploadScreen(capture(camera)))
        // The count of uploads so far, compared at the end to show that the second picture reached
        // no server.
        val sent = RatesServer.hits("/cash-count")

        // The limit is 5 minutes from the first picture: a second one within it is not sent.
        val upload = uploadScreen(capture(camera))
        val sheet = await { upload.supportFragmentManager.findFragmentByTag("CashCountLimitDialog") } as CashCountLimitDialog
        // The sheet's message is parsed to seconds; 290 to 299 allows for the time the first
        // upload and the set-up took out of the 5 minutes.
        val first = await { secondsLeft(sheet) }
        assertTrue("left: $first", first in 4 * 60 + 50..4 * 60 + 59)
        // await idles the main looper without moving its clock, so real time has to pass for the
        // sheet's count to drop.
        Thread.sleep(1_200)
        val later = await { secondsLeft(sheet)?.takeIf { it < first } }
        // After about 1.2 s the count must have dropped by 1 or 2: first − 2 ≤ later < first.
        assertTrue("left: $first then $later", later in first - 2 until first)
        assertEquals(sent, RatesServer.hits("/cash-count"))
    }

    @Test
    fun theInstructionsShowByThemselvesOnlyTheFirstTimeAndThenFromTheirButton() {
        val first = openCamera()
        val dialog = first.supportFragmentManager.findFragmentByTag("InstructionDialog") as InstructionDialog
        dialog.binding.gotItButton.performClick()
        idle(0)

        val again = openCamera()
        assertEquals(null, again.supportFragmentManager.findFragmentByTag("InstructionDialog"))
        again.binding!!.instruction.performClick()
        idle(0)
        assertNotNull(again.supportFragmentManager.findFragmentByTag("InstructionDialog"))
    }

    @Test
    fun theTotalIsConvertedAtThePagesRate() {
        val result = resultScreen()
        result.binding!!.btnExchange.performClick()
        idle(0)
        // The loading view stays up until the rate page has been played.
        assertEquals(View.VISIBLE, result.binding!!.viewLoading.visibility)

        playRatePage("USD-EUR", "0.92")
        assertEquals(View.GONE, result.binding!!.viewLoading.visibility)
        // 70 × 0.92 = 64.4, formatted for EUR.
        assertEquals(CurrencyFormatter.format(70 * 0.92, "EUR", false), result.binding!!.btnCurrencyExchangeTo.text)

        // The user types an amount with a fraction, key by key, and converts it.
        idle(1_000) // taps closer than 500 ms to the last are ignored
        // Cleared first, so the typed keys replace the 70 the screen put there instead of being
        // appended to it.
        result.binding!!.btnCurrencyExchangeFrom.edtInput.setText("")
        "1234.5".forEach { result.binding!!.btnCurrencyExchangeFrom.edtInput.append(it.toString()) }
        // Appending one key at a time lets the input's grouping run after each key, so 1234.5
        // shows as 1,234.5.
        assertEquals("1,234.5", result.binding!!.btnCurrencyExchangeFrom.edtInput.text.toString())
        result.binding!!.btnExchange.performClick()
        idle(0)
        playRatePage("USD-EUR", "0.92")
        // The converted amount, 1234.5 × 0.92 = 1135.74, is expected without group separators, so
        // any comma the formatter puts in is removed before comparing.
        assertEquals(CurrencyFormatter.format(1234.5 * 0.92, "EUR", false).replace(",", ""), result.binding!!.btnCurrencyExchangeTo.text)
    }

    @Test
    fun theTargetCurrencyIsPickedFromThePopupUnderItsUnit() {
        val result = resultScreen()
        result.binding!!.btnCurrencyExchangeTo.viewActionUnit.performClick()
        idle(0)
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvCurrency)
        // The pop-up lists the catalogue in its order.
        val gbp = CurrencyCatalog.allCurrencies().indexOfFirst { it.code == "GBP" }
        list.scrollToPosition(gbp)
        // Robolectric lays nothing out by itself; measuring and laying out the list creates the
        // view holder that findViewHolderForAdapterPosition returns, otherwise it gives null.
        list.measure(0, 0)
        list.layout(0, 0, 600, 2000)
        list.findViewHolderForAdapterPosition(gbp)!!.itemView.findViewById<View>(R.id.btn_select).performClick()
        idle(0)

        assertEquals("GBP", result.binding!!.btnCurrencyExchangeTo.actionUnit)
        result.binding!!.btnExchange.performClick()
        idle(0)
        // Since no page runs here, the lookup is proven by the URL it loaded for the new pair.
        assertTrue(RecordingWebView.last!!.let { shadowOf(it).lastLoadedUrl }.endsWith("finance/quote/USD-GBP"))
    }

    @Test
    fun aPageWithoutARateEndsTheLookupWithTheErrorToast() {
        val result = resultScreen()
        result.binding!!.btnExchange.performClick()
        idle(0)
        // The page has no element with the price (the script's querySelector finds none).
        playRatePage("USD-EUR", null)
        assertEquals(View.GONE, result.binding!!.viewLoading.visibility)
        assertEquals(app.getString(R.string.exchange_error), ShadowToast.getTextOfLatestToast())
        assertEquals("", result.binding!!.btnCurrencyExchangeTo.text)
    }

    // ---- the user's steps ----

    /** Opens Home and taps its AI-vision tile; returns the camera screen it opens. */
    private fun openCamera(): AIVisionActivity {
        val camera = homes.openTool({ it.aiVisionButton }, AIVisionActivity::class.java)
        idle(1_000) // taps closer than 500 ms to the last are ignored
        return camera
    }

    /** Taps the capture button; returns the intent of the upload screen it opens. */
    private fun capture(camera: AIVisionActivity): Intent {
        camera.binding!!.btnCapture.performClick()
        idle(0)
        return started(camera, AiVisionDetailActivity::class.java)
    }

    private fun uploadScreen(intent: Intent): AiVisionDetailActivity =
        Robolectric.buildActivity(AiVisionDetailActivity::class.java, intent).setup().get()

    /** Waits for the upload's answer to open the result screen, and opens it. */
    private fun resultOf(upload: AiVisionDetailActivity): CashCountResultActivity {
        // Polled because the upload screen starts the result screen only after the server's count
        // arrives.
        val intent = await { nextScreen(upload) }
        assertEquals(CashCountResultActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CashCountResultActivity::class.java, intent).setup().get()
            .also { idle(1_000) }
    }

    /** The result screen of three 20 and two 5 US dollar notes, as the upload opens it. */
    private fun resultScreen(): CashCountResultActivity {
        // The same notes the server reports for "USD 20x3 5x2", built directly so these tests skip
        // the camera and the upload.
        val notes = CashCountResponse(true, listOf(CashInfoResponse("USD", listOf(
            CashCountDenomination("20", 20.0, 3), CashCountDenomination("5", 5.0, 2)))))
        // The count goes in the "data" extra and the picture's path in "img", as the upload passes
        // them.
        val intent = Intent(app, CashCountResultActivity::class.java).putExtra("data", notes)
            .putExtra("img", picture("USD 20x3 5x2").path)
        return Robolectric.buildActivity(CashCountResultActivity::class.java, intent).setup().get()
            .also { idle(1_000) }
    }

    /**
     * Plays the rate page's part for the web view of the last lookup (a web view loads no page
     * under Robolectric): tells the page-load client it finished, and answers the rate script
     * with the page's price ("null" for a page without one).
     */
    private fun playRatePage(pair: String, price: String?) {
        val webView: WebView = RecordingWebView.last!!
        val url = shadowOf(webView).lastLoadedUrl
        // Checking the URL first makes sure the right pair is looked up before the page-load
        // callback is faked.
        assertEquals("https://www.google.com/finance/quote/$pair", url)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        // A second of looper time lets the work posted by the page-finished callback run,
        // including the rate script whose callback is read next.
        idle(1_000)
        val script = (shadowOf(webView) as ShadowWebView).lastEvaluatedJavascriptCallback
        assertNotNull("the rate script did not run", script)
        // evaluateJavascript hands back JSON-encoded values, so a found price arrives in quotes
        // and a missing element as the literal null.
        script!!.onReceiveValue(if (price == null) "null" else "\"$price\"")
        idle(0)
    }

    // ---- helpers ----

    /** The next started screen of the app; the system photo picker's intent (no component) is skipped. */
    private fun nextScreen(from: Activity): Intent? =
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }

    private fun started(from: Activity, screen: Class<*>): Intent {
        val intent = nextScreen(from)
        assertNotNull("nothing started", intent)
        assertEquals(screen.name, intent!!.component!!.className)
        return intent
    }

    private fun cells(row: View): List<String> {
        // A row or cell of any other view type fails here with a cast error.
        val group = row as android.view.ViewGroup
        return (0 until group.childCount).map { (group.getChildAt(it) as android.widget.TextView).text.toString() }
    }

    private fun secondsLeft(sheet: CashCountLimitDialog): Int? {
        val text = sheet.binding.textMessage.text.toString()
        // Null until the message holds an "N minutes M seconds" part; for example "4 minutes 57
        // seconds" gives 4 × 60 + 57 = 297.
        val match = Regex("(\\d+) minutes (\\d+) seconds").find(text) ?: return null
        return match.groupValues[1].toInt() * 60 + match.groupValues[2].toInt()
    }

    private fun idle(ms: Long) {
        // Runs the main-looper tasks due within ms of the looper's clock; 0 runs only what is due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Polls (main looper idled) until block gives a value; fails after 10 s. */
    private fun <T> await(block: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling first lets posted results reach the screens before block looks at them.
            idle(0)
            block()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            // A short real pause between polls, so work outside the main looper can go on.
            Thread.sleep(20)
        }
    }

    /** A small PNG whose "cash" text chunk lists the notes the stand-in server will find. */
    private fun picture(notes: String): File {
        // The pixels do not matter; ImageIO only has to write a valid 64x48 PNG for the chunk to
        // be spliced into.
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        // A tEXt chunk's data is the keyword, a zero byte, then the text, all in Latin-1.
        val data = "cash".toByteArray(Charsets.ISO_8859_1) + byteArrayOf(0) + notes.toByteArray(Charsets.ISO_8859_1)
        val typeAndData = "tEXt".toByteArray(Charsets.ISO_8859_1) + data
        // The PNG CRC covers the chunk type and data, not the length.
        val crc = CRC32().apply { update(typeAndData) }.value
        // Length (of the data only), type and data, then CRC; for "USD 20x3 5x2" (12 bytes) the
        // data is 4 + 1 + 12 = 17 bytes and the chunk 4 + 4 + 17 + 4 = 29.
        val chunk = int(data.size) + typeAndData + int(crc.toInt())
        // The 8-byte signature, then IHDR's 4-byte length, 4-byte type, 13 data bytes and 4-byte
        // CRC make 33 bytes; the text chunk goes right after, ahead of the image data.
        val ihdrEnd = 8 + 8 + 13 + 4
        // Each call makes a new file in the app's cache directory.
        val file = File.createTempFile("notes", ".png", app.cacheDir)
        file.writeBytes(png.copyOfRange(0, ihdrEnd) + chunk + png.copyOfRange(ihdrEnd, png.size))
        return file
    }

    /**
     * Four bytes, most significant first, as PNG needs; for example 17 gives 0, 0, 0, 17.
     */
    private fun int(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
}
