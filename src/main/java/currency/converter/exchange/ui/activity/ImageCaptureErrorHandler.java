package currency.converter.exchange.ui.activity;

import android.view.View;

import androidx.camera.core.ImageCaptureException;

import ui.binding.AIVisionBinding;

import d8.a_2;

import java.io.File;

/**
 * Handles a failed image capture for the vision screen.
 */
public final class ImageCaptureErrorHandler {

    public final AIVisionActivity activity;
    public final File file;

    public ImageCaptureErrorHandler(AIVisionActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    public final void onError(ImageCaptureException error) {
        a_2.x(error, "error");
        AIVisionActivity visionActivity = this.activity;
        // The flag is cleared before any view work, so it is reset even when binding is null.
        visionActivity.capturing.set(false);
        AIVisionBinding visionBinding = (AIVisionBinding) visionActivity.binding;
        View loadingView = visionBinding != null ? visionBinding.loadingView : null;
        if (loadingView != null) {
            // 8 is View.GONE, so the loading view is removed from layout, not just made invisible.
            loadingView.setVisibility(8);
        }
    }
}
