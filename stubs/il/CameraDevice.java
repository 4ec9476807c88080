// Stand-in for the camera library's opened camera device: the platform camera, its preview surface and a call logger.
package il;

import android.hardware.Camera;
import android.view.Surface;

public final class CameraDevice {
    public final Logger logger = new Logger();
    public final Camera camera;
    public final Surface surface;

    public CameraDevice(Camera camera, Surface surface) {
        this.camera = camera;
        this.surface = surface;
    }

    /** Logs the name of the camera method that calls recordMethod(). */
    public static final class Logger {
        public void recordMethod() {
            android.util.Log.d("Camera", Thread.currentThread().getStackTrace()[2].getMethodName());
        }
    }
}
