// Stand-in for the camera library's camera controller: no real camera, the preview view shows a solid colour per lens.
package zk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class Fotoapparat {
    public final Context context;
    public final View preview;
    public final Function1<? super hl.CameraException, ?> cameraErrorCallback;
    public cl.LensPosition lens;
    public el.CameraConfiguration configuration;
    public boolean started;

    public Fotoapparat(Context context, View preview, wl.LensPositionSelector lensSelector, Function1<? super hl.CameraException, ?> cameraErrorCallback) {
        this.context = context;
        this.preview = preview;
        this.lens = lensSelector.lens;
        this.cameraErrorCallback = cameraErrorCallback;
    }

    /**
     * Works synchronously and opens no camera, unlike the real library, which opens the camera on
     * a background thread; a missing camera is reported, and the placeholder is shown anyway.
     */
    public void start() {
        started = true;
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            cameraErrorCallback.invoke(new hl.CameraException("No camera on this device"));
        }
        showPlaceholder();
    }

    public void stop() {
        started = false;
        preview.setBackgroundColor(Color.BLACK);
    }

    /** Switches to the lens the selector picks, with the given configuration. */
    public void switchTo(wl.LensPositionSelector lensSelector, el.CameraConfiguration configuration) {
        this.lens = lensSelector.lens;
        this.configuration = configuration;
        if (started) {
            showPlaceholder();
        }
    }

    private void showPlaceholder() {
        preview.setBackgroundColor(lens instanceof cl.LensPosition.Front ? Color.rgb(0x00, 0x5F, 0x5F) : Color.rgb(0x26, 0x32, 0x38));
    }
}
