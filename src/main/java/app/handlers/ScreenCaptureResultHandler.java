/*
 * Handles the result of the screen-capture permission request. When the user accepts and data
 * comes back, it marks recording as started and starts RecordService with the result code, the
 * permission data and the capture size given at construction.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.dalderex.parallellive.MainActivity;
import com.dalderex.parallellive.RecordService;

public final class ScreenCaptureResultHandler implements ActivityResultCallback {
    public final MainActivity activity;
    public final int width;
    public final int height;

    public ScreenCaptureResultHandler(MainActivity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;

        // A refusal or missing data leaves recordingStarted unchanged and starts no service.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            activity.recordingStarted = true;
            Intent recordIntent = new Intent(activity, RecordService.class);

            recordIntent.putExtra("resultCode", result.getResultCode());
            recordIntent.putExtra("data", result.getData());
            recordIntent.putExtra("width", width);
            recordIntent.putExtra("height", height);

            // From Android O the service is started as a foreground service, which must then call
            // startForeground soon or the system stops it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(activity, recordIntent);
            } else {
                activity.startService(recordIntent);
            }
        }
    }
}
