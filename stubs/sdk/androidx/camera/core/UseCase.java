// Stand-in for CameraX: the camera device (CameraX takes no picture without a camera, which this host lacks); plain, holds only the members this app calls.
package androidx.camera.core;

/** What a bound camera is used for (preview, still capture). */
public abstract class UseCase {

    UseCase() {
    }
}
