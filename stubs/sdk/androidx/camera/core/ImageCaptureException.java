// Stand-in for CameraX: the camera device (CameraX takes no picture without a camera, which this host lacks); plain, holds only the members this app calls.
package androidx.camera.core;

/** A still capture that failed. */
public class ImageCaptureException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike CameraX's exception, this one carries no capture error code.
     */
    ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
