/*
 * Shows a back-camera preview and lets the user either take a photo or pick one from the gallery;
 * each image is saved in the cache directory and its path is passed to AiVisionDetailActivity as
 * the "img" extra. onCreate requests the camera provider asynchronously, and the listener binds
 * the preview and capture use cases, then fills cameraProvider, imageCapture and cameraControl,
 * which the flash and capture buttons read later. The capturing flag blocks overlapping captures
 * while it is set. The instruction dialog opens from its button and also on the first launch,
 * tracked by a stored flag.
 */
package currency.converter.exchange.ui.activity

import analytics.Analytics
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import ui.binding.AIVisionBinding
import com.google.common.util.concurrent.ListenableFuture
import currency.converter.exchange.R
import currency.converter.exchange.ui.dialog.InstructionDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import prefs.AppPreferences
import viewutils.setSafeClickListener

class AIVisionActivity : BaseActivity<AIVisionBinding>() {
    @JvmField
    var cameraFuture: ListenableFuture<ProcessCameraProvider>? = null
    /**
     * Stays null until the provider listener runs, so the flash handler uses it to ignore taps
     * that arrive before the camera is set up.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Reading this before the provider listener assigns it throws
     * UninitializedPropertyAccessException, which is why the flash handler first checks
     * cameraProvider.
     */
    lateinit var cameraControl: CameraControl
    /**
     * Tracks the torch state; the icon shows the opposite action, so ic_flash_off is displayed
     * while the torch is on.
     */
    private var flashOn = false
    @JvmField
    var imageCapture: ImageCapture? = null
    @JvmField
    val capturing = AtomicBoolean(false)
    /**
     * The launcher is registered as a property initializer because AndroidX requires launchers to
     * be registered before the activity reaches STARTED. A null uri means the picker was
     * dismissed, so the loading view only appears once an image is chosen. The chosen image is
     * copied into the cache, like a capture, and takes the capture's way to the upload screen.
     */
    private val galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                (binding as AIVisionBinding?)?.viewLoading?.visibility = View.VISIBLE
                val photoFile = File(cacheDir, "cash_count_" + SimpleDateFormat("yyyyMMddhhmmssSSS").format(Date()))
                // use closes both streams even if the copy throws; if the resolver returns null,
                // nothing is copied.
                contentResolver.openInputStream(uri)?.use { input -> photoFile.outputStream().use { input.copyTo(it) } }
                (binding as AIVisionBinding?)?.viewLoading?.visibility = View.GONE
                startActivity(Intent(this, AiVisionDetailActivity::class.java).putExtra("img", photoFile.absolutePath))
            }
        }

    override fun createBinding(): AIVisionBinding {
        return AIVisionBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener runs on the main executor, so it can touch views and bind to the lifecycle
        // safely.
        cameraFuture = ProcessCameraProvider.getInstance(this)
        cameraFuture?.addListener({
            val provider = cameraFuture!!.get()
            cameraProvider = provider
            val preview = Preview.Builder().build()
            (binding as AIVisionBinding?)?.previewView?.let { preview.setSurfaceProvider(it.surfaceProvider) }
            val capture = ImageCapture.Builder().build()
            imageCapture = capture
            // Clears any use cases bound earlier, so binding again does not conflict with them.
            provider.unbindAll()
            // Binding to this activity's lifecycle makes the camera open and close as the activity
            // starts and stops.
            val camera = provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
            cameraControl = camera.cameraControl
        }, ContextCompat.getMainExecutor(this))
        ((binding as AIVisionBinding?)?.instruction)?.let {
            it.setSafeClickListener {
                InstructionDialog().show(supportFragmentManager, "InstructionDialog")
            }
        }

        ((binding as AIVisionBinding?)?.backBtn)?.let {
            it.setSafeClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        ((binding as AIVisionBinding?)?.iconFlash)?.let { btnFlash ->
            btnFlash.setSafeClickListener {
                // Taps before the camera is ready do nothing, and flashOn stays unchanged.
                if (cameraProvider != null) {
                    flashOn = !flashOn
                    if (!flashOn) {
                        (binding as AIVisionBinding?)?.iconFlash!!.setImageResource(R.drawable.ic_flash_on)
                        cameraControl.enableTorch(false)
                    } else {
                        (binding as AIVisionBinding?)?.iconFlash!!.setImageResource(R.drawable.ic_flash_off)
                        cameraControl.enableTorch(true)
                    }
                }
            }
        }

        ((binding as AIVisionBinding?)?.btnCapture)?.let { btnCapture ->
            btnCapture.setSafeClickListener {
                // getAndSet returns the old value; on a double tap, the first call sees false and
                // goes on, while the second sees true and returns.
                if (capturing.getAndSet(true)) return@setSafeClickListener
                // The flag was just set, so this shows the loading view; the capture's result clears it
                if (capturing.get()) (binding as AIVisionBinding?)?.viewLoading?.visibility =
                    View.VISIBLE else (binding as AIVisionBinding?)?.viewLoading?.visibility =
                    View.GONE
                val cw = ContextWrapper(this.getApplicationContext())
                val directory = cw.getCacheDir()
                val imageFileName =
                    "cash_count_" + SimpleDateFormat("yyyyMMddhhmmssSSS").format(Date()) + ".jpg"
                val photoFile = File(directory, imageFileName)
                // Removes any leftover file with the same name so the capture is written to a
                // fresh file.
                if (photoFile.exists()) photoFile.delete()

                val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                // The result goes to ImageCaptureCallback on the main thread along with the target
                // file; while imageCapture is null, no capture starts.
                imageCapture?.takePicture(
                    outputFileOptions,
                    ContextCompat.getMainExecutor(this),
                    ImageCaptureCallback(this, photoFile)
                )
            }
        }

        ((binding as AIVisionBinding?)?.galleryPicker)?.let { galleryPicker ->
            galleryPicker.setSafeClickListener {
                Analytics.sendEventWithFBAndFILE()
                galleryLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        }

        val instructionPref = AppPreferences.instructionPref
        // instructionPref.first is the key and .second is the default when nothing is stored.
        // Writing false afterward means later launches skip the dialog.
        if (AppPreferences.preferences.getBoolean(instructionPref.first, instructionPref.second)) {
            InstructionDialog().show(supportFragmentManager, "InstructionDialog")
            AppPreferences.preferences.edit { putBoolean(instructionPref.first, false) }
        }
    }
}
