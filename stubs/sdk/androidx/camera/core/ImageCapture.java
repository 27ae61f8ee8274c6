// Stand-in for CameraX: the camera device (CameraX takes no picture without a camera, which this host lacks); plain, holds only the members this app calls.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Still capture. takePicture writes the stand-in camera's picture to the options' file and then
 * calls onImageSaved, or onError if the file cannot be written, on the given executor. The picture
 * is the image file named by the system property {@value #PICTURE_PROPERTY} when it is set, and
 * otherwise a small plain JPEG (a solid grey 320x240 picture).
 */
public final class ImageCapture extends UseCase {

    /** System property naming the image file the stand-in camera "sees". */
    public static final String PICTURE_PROPERTY = "camerax.standin.picture";

    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;

    private ImageCapture() {
    }

    /**
     * Unlike CameraX, which reports an error when the use case is bound to no camera, this stub
     * captures whether bound or not, and writes the file on the calling thread before handing the
     * callback to the executor.
     */
    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
        try {
            String picture = System.getProperty(PICTURE_PROPERTY);
            if (picture != null) {
                Files.copy(new File(picture).toPath(), outputFileOptions.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                writeJpeg(outputFileOptions.file);
            }
        } catch (IOException | RuntimeException e) {
            ImageCaptureException error = new ImageCaptureException("Failed to write " + outputFileOptions.file, e);
            executor.execute(() -> callback.onError(error));
            return;
        }
        OutputFileResults results = new OutputFileResults();
        executor.execute(() -> callback.onImageSaved(results));
    }

    private static void writeJpeg(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.eraseColor(Color.GRAY);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("JPEG compression failed");
            }
        } finally {
            bitmap.recycle();
        }
    }

    public static final class Builder {

        public Builder() {
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    /** Where a captured picture is written. */
    public static final class OutputFileOptions {

        final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {

            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** What a saved capture produced; the app does not read it. */
    public static final class OutputFileResults {

        OutputFileResults() {
        }
    }

    /** Told when a capture has been written, or has failed. */
    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
