package app.handlers;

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
        MainActivity this$0 = this.activity;
        int width = this.width;
        int height = this.height;
        ActivityResult result = (ActivityResult) o;
        int i = MainActivity.defaultIndex;

        if (result.getResultCode() == -1 && result.getData() != null) {
            this$0.recordingStarted = true;
            Intent recordIntent = new Intent(this$0, RecordService.class);

            recordIntent.putExtra("resultCode", result.getResultCode());
            recordIntent.putExtra("data", result.getData());
            recordIntent.putExtra("width", width);
            recordIntent.putExtra("height", height);

            int minSdkVersion = Build.VERSION.SDK_INT;
            if (minSdkVersion >= 26) {
                ContextCompat.startForegroundService(this$0, recordIntent);
            } else {
                this$0.startService(recordIntent);
            }
        }
    }
}
