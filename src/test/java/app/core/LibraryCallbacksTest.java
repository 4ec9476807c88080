/*
 * Runs library callbacks under Robolectric against real stores. The tests cover dropped-event
 * counts in an EventStore, pending-event checks for a transport context, queued topic operations
 * under FirebaseMessaging's auto-init setting, a bind request's completion, and content committed
 * from an input method into a view's receive-content listener. Each test builds its own store or
 * object, feeds it through the callback under test and asserts the resulting state.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.test.core.app.ApplicationProvider;

import app.handlers.ProductDetailsCallback2;
import app.handlers.StoreCallbacks;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import metrics.DroppedEvent.Reason;
import persistence.EventStore;
import push.ServiceConnector;
import push.TopicSyncer;
import scheduling.Uploader;
import tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Event store, uploader, messaging and rich-content callbacks. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void droppedEventsAreCountedPerReasonAndSource() {
        EventStore store = new EventStore(context);
        // ContentCommitListener's rows are counted under MESSAGE_TOO_OLD and
        // MessagingTokenHandler's under MAX_RETRIES_REACHED, each keyed by its source column.
        new ContentCommitListener(store).apply(rows(new Object[]{3, "cct"}, new Object[]{2, "fcm"}));
        new MessagingTokenHandler(store).apply(rows(new Object[]{4, "cct"}));
        new ContentCommitListener(store).apply(rows(new Object[]{1, "cct"}));
        Uploader uploader = new Uploader(store, store);
        // The uploader adds fcm's 5 under INVALID_PAYLOD.
        new ProductDetailsCallback2(uploader, Collections.singletonMap("fcm", 5)).execute();
        Map<?, ?> metrics = (Map<?, ?>) store.runCriticalSection(new StoreProductHandler(store));
        // cct's too-old count adds both ContentCommitListener batches, 3 + 1 = 4.
        assertEquals(Map.of(Reason.MESSAGE_TOO_OLD, 4L, Reason.MAX_RETRIES_REACHED, 4L), metrics.get("cct"));
        assertEquals(Map.of(Reason.MESSAGE_TOO_OLD, 2L, Reason.INVALID_PAYLOD, 5L), metrics.get("fcm"));
        store.runCriticalSection(new DelayedResumeListener(uploader));
        // Running DelayedResumeListener in the critical section leaves no stored metrics.
        assertTrue(store.loadMetrics().isEmpty());
    }

    /**
     * Builds an in-memory cursor with count and source columns, one row per array.
     */
    private static Cursor rows(Object[]... rows) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"count", "source"});
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Test
    public void transportContextHasPendingEventsOnlyWithEvents() {
        EventStore store = new EventStore(context);
        a8.TransportContext cct = new a8.TransportContext("cct", 0);
        SQLiteDatabase db = store.getDb();
        // There is no transport_contexts row for cct yet, so there are no pending events.
        assertEquals(Boolean.FALSE, new StoreCallbacks(store, cct).apply(db));
        db.execSQL("INSERT INTO transport_contexts (backend_name, priority) VALUES (?, ?)", new Object[]{"cct", 0});
        // A context row alone still gives FALSE; an event must point at it.
        assertEquals(Boolean.FALSE, new StoreCallbacks(store, cct).apply(db));
        // Links one event to every context row, here the single cct row.
        db.execSQL("INSERT INTO events (context_id) SELECT _id FROM transport_contexts");
        // Through the uploader the same check now gives TRUE.
        assertEquals(Boolean.TRUE, new StoreCallbacks(new Uploader(store, store), cct).execute());
    }

    @Test
    public void pendingTopicOperationSchedulesOneSyncWhenAutoInitIsOn() {
        TopicSyncer on = pending(), off = pending(), busy = pending();
        busy.syncScheduled = true;
        new MessagingTokenHandler(new FirebaseMessaging(true)).onSuccess(on);
        new MessagingTokenHandler(new FirebaseMessaging(false)).onSuccess(off);
        new MessagingTokenHandler(new FirebaseMessaging(true)).onSuccess(busy);
        // With auto-init on, the sync is scheduled at once but runs only when the main looper is
        // idled.
        assertTrue(on.syncScheduled);
        ShadowLooper.idleMainLooper();
        assertNull(on.store.nextOperation());
        assertFalse(on.syncScheduled);
        // The run takes the queued operation, clears the flag and leaves "news" in topics.
        assertEquals(Collections.singleton("news"), on.topics);
        assertNotNull(off.store.nextOperation());
        // With auto-init off nothing is scheduled and the operation stays queued.
        assertFalse(off.syncScheduled);
        // A sync already scheduled means no second one, so busy's operation stays queued too.
        assertNotNull(busy.store.nextOperation());
    }

    private static TopicSyncer pending() {
        TopicSyncer syncer = new TopicSyncer();
        // Every syncer starts with the one queued operation "S!news".
        syncer.store.add("S!news");
        return syncer;
    }

    @Test
    public void bindRequestCompletesAndExtractGivesMinSdk() {
        ServiceConnector.BindRequest request = new ServiceConnector.BindRequest(new Intent("push.MESSAGE"));
        new ContentCommitListener(request).onComplete(new Task());
        // Completing the task completes the bind request's completion.
        assertTrue(request.completion.isComplete());
        assertEquals("24", new BillingDefaults().extract(context));
    }

    @Test
    public void committedContentReachesTheViewsReceiver() {
        View view = new View(context);
        List<ContentInfoCompat> received = new ArrayList<>();
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> {
            received.add(payload);
            // Returning null tells the framework the listener used the whole payload.
            return null;
        });
        Uri uri = Uri.parse("content://images/1");
        InputContentInfoCompat info = new InputContentInfoCompat(uri, new ClipDescription("gif", new String[]{"image/gif"}), null);
        // Flag 0 passes the content without the InputContentInfoCompat; flag 1 adds it to the
        // payload extras under the androidx key checked below.
        assertTrue(new ContentCommitListener(view).onCommitContent(info, 0, null));
        assertTrue(new ContentCommitListener(view).onCommitContent(info, 1, null));
        // The committed URI becomes the first clip item.
        assertEquals(uri, received.get(0).getClip().getItemAt(0).getUri());
        assertEquals(2, received.get(1).getSource());
        assertNull(received.get(0).getExtras());
        assertNotNull(received.get(1).getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }
}
