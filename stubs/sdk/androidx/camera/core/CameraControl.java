// Stand-in for CameraX (not served here): a plain device stand-in, holds only the members this app calls.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/** Controls of a bound camera. */
public interface CameraControl {
    /** Turns the torch on or off; the future completes when done. */
    ListenableFuture<Void> enableTorch(boolean torch);
}
