// Stand-in for CameraX (not served here): a plain device stand-in, holds only the members this app calls.
package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;

import com.google.common.util.concurrent.ListenableFuture;

/** The one camera ProcessCameraProvider binds; it is its own control and only remembers the torch. */
final class StandInCamera implements Camera, CameraControl {

    private volatile boolean torchOn;

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        torchOn = torch;
        return new CompletedFuture<>(null);
    }
}
