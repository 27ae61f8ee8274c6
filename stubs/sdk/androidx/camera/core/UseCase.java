// Stand-in for CameraX (not served here): a plain device stand-in, holds only the members this app calls.
package androidx.camera.core;

/** What a bound camera is used for (preview, still capture). */
public abstract class UseCase {

    UseCase() {
    }
}
