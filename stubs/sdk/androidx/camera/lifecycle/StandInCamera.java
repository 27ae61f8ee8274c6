// Stand-in for CameraX: the camera device (CameraX takes no picture without a camera, which this host lacks); plain, holds only the members this app calls.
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
        // Always succeeds; CameraX fails the future without a flash unit.
        torchOn = torch;
        return new CompletedFuture<>(null);
    }
}
