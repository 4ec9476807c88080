// Stand-in for the camera library's opened camera device: the platform camera, its preview surface and a call logger.
package il;

import android.hardware.Camera;
import android.view.Surface;

public final class e_2 {
    public final Logger j = new Logger();
    public final Camera e;
    public final Surface d;

    public e_2(Camera camera, Surface surface) {
        this.e = camera;
        this.d = surface;
    }

    /** Logs the name of the camera method that calls b(). */
    public static final class Logger {
        public void b() {
            android.util.Log.d("Camera", Thread.currentThread().getStackTrace()[2].getMethodName());
        }
    }
}
