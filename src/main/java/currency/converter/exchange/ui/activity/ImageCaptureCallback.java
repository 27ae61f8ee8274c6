/*
 * Receives CameraX's result for a capture written to a file and returns the vision screen to its
 * idle state either way. The activity's capturing flag is set back to false, and the loading view
 * is hidden when the binding still exists. Only a successful save moves on, passing the file's
 * absolute path to AiVisionDetailActivity.
 */
package currency.converter.exchange.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import ui.binding.AIVisionBinding;

/**
 * Handles the end of an image capture for the vision screen: a saved picture goes to the upload
 * screen, a failed capture only clears the capture state.
 */
public final class ImageCaptureCallback implements ImageCapture.OnImageSavedCallback {

    public final AIVisionActivity activity;
    /**
     * Only its absolute path leaves this class; the image is never opened here.
     */
    public final File file;

    public ImageCaptureCallback(AIVisionActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        Intrinsics.checkNotNullParameter(outputFileResults, "outputFileResults");
        AIVisionActivity visionActivity = this.activity;
        visionActivity.capturing.set(false);
        AIVisionBinding visionBinding = (AIVisionBinding) visionActivity.binding;
        // The binding can be null, so the loading view is reached through null checks, and a
        // missing binding only skips hiding it.
        View loadingView = visionBinding != null ? visionBinding.loadingView : null;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // The detail screen is started even when the binding is null. The intent carries the path
        // under the key "img" and nothing from outputFileResults.
        Intent intent = new Intent(visionActivity, AiVisionDetailActivity.class);
        intent.putExtra("img", this.file.getAbsolutePath());
        visionActivity.startActivity(intent);
    }

    @Override
    public final void onError(ImageCaptureException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AIVisionActivity visionActivity = this.activity;
        // The flag is cleared before any view work, so it is reset even when binding is null.
        visionActivity.capturing.set(false);
        AIVisionBinding visionBinding = (AIVisionBinding) visionActivity.binding;
        View loadingView = visionBinding != null ? visionBinding.loadingView : null;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
