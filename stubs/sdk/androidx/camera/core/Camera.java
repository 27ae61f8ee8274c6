// Stand-in for CameraX: the camera device (CameraX takes no picture without a camera, which this host lacks); plain, holds only the members this app calls.
package androidx.camera.core;

/** A camera bound to a lifecycle. */
public interface Camera {
    CameraControl getCameraControl();
}
