// Stand-in for CameraX (not served here): a plain device stand-in, holds only the members this app calls.
package androidx.camera.core;

/** A camera bound to a lifecycle. */
public interface Camera {
    CameraControl getCameraControl();
}
