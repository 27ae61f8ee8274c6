// Stand-in for CameraX: the camera device (CameraX takes no picture without a camera, which this host lacks); plain, holds only the members this app calls.
package androidx.camera.core;

/** The live camera picture; it is drawn by whatever gives the surface (a PreviewView). */
public final class Preview extends UseCase {

    private volatile SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        // Only stores the provider; CameraX, once bound, asks it for a surface.
        this.surfaceProvider = surfaceProvider;
    }

    /** Gives the preview somewhere to draw. The stand-in draws nothing, so it asks nothing of it. */
    public interface SurfaceProvider {
    }

    public static final class Builder {

        public Builder() {
        }

        public Preview build() {
            return new Preview();
        }
    }
}
