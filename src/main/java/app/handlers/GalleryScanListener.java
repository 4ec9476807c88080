/*
 * Media scanner callback that only logs, under the RecordService tag, the content URI given to a
 * scanned video file.
 */
package app.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.dalderex.parallellive.RecordService;

public final class GalleryScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("RecordService", "Video saved to gallery: " + uri);
    }
}
