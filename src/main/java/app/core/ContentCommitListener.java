/*
 * Wraps one untyped target and gives it four roles: forwarding IME-committed content to a View,
 * resolving a service bind request when a task finishes, recording dropped events from cursor
 * rows, and a clamped OETF for an RGB color space. Each interface method casts the target to the
 * type it needs. An instance must therefore be used only through the interface that matches its
 * target, or the cast throws ClassCastException.
 */
package app.core;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import metrics.DroppedEvent;

import persistence.EventStore;

import push.ServiceConnector;

import kotlin.ranges.RangesKt;

import tasks.CompletionListener;
import tasks.Task;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ContentCommitListener implements TransferFunction, InputConnectionCompat.OnCommitContentListener, EventStore.CursorFunction, CompletionListener {
    public final Object target;

    public ContentCommitListener(Object target) {
        this.target = target;
    }

    @Override // OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // The IME asks for read permission on the content URI
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                // The read permission must be granted before the URI is handed on; if granting
                // fails, returning false tells the IME the content was not accepted.
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.unwrap();
            // The caller's bundle is copied rather than modified before the InputContentInfo is
            // added, and a null bundle becomes an empty one.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns the part of the payload that was not consumed, so true
        // comes back only when the View took all of it.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override // CompletionListener
    public final void onComplete(Task task) {
        ServiceConnector.BindRequest request = (ServiceConnector.BindRequest) this.target;
        // The finished task is never inspected, so the completion is resolved with null whether
        // the task succeeded or failed.
        request.completion.trySetResult(null);
    }

    @Override // EventStore.CursorFunction
    public final Object apply(Object obj) {
        EventStore store = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        // Column 0 holds a count and column 1 a source; each row is recorded as MESSAGE_TOO_OLD,
        // and an empty cursor records nothing.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            store.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, source);
        }
        return null;
    }

    @Override // TransferFunction
    public final double transform(double d) {
        RgbColorSpace rgb = (RgbColorSpace) this.target;
        // The raw OETF runs first and only its output is clamped, e.g. with range 0 to 1 a raw
        // result of 1.2 becomes 1.0.
        return RangesKt.coerceIn(rgb.rawOetf.transform(d), rgb.min, rgb.max);
    }
}
