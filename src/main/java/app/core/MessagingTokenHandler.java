/*
 * A single-target callback with three roles: scheduling a topic sync after a successful task,
 * attributing dropped events read from a cursor, and evaluating a forward parametric transfer
 * curve. Depending on the method used, the target must be a FirebaseMessaging, an EventStore or a
 * TransferCurve.
 */
package app.core;

import android.database.Cursor;

import com.google.firebase.messaging.FirebaseMessaging;

import metrics.DroppedEvent;

import persistence.EventStore;

import push.TopicSyncer;

import tasks.SuccessListener;

public final class MessagingTokenHandler implements TransferFunction, EventStore.CursorFunction, SuccessListener {
    public final Object target;

    public MessagingTokenHandler(Object target) {
        this.target = target;
    }

    @Override // SuccessListener
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSyncer syncer = (TopicSyncer) obj;
        // A sync is considered only when auto-init is enabled and the store has a pending
        // operation.
        if (firebaseMessaging.autoInit.isEnabled() && (syncer.store.nextOperation() != null)) {
            boolean scheduled;
            // The flag is read under the syncer's monitor, but scheduleSync is called after that
            // lock is released.
            synchronized (syncer) {
                scheduled = syncer.syncScheduled;
            }
            if (!scheduled) {
                syncer.scheduleSync(0L);
            }
        }
    }

    @Override // TransferFunction
    public final double transform(double d) {
        TransferCurve curve = (TransferCurve) this.target;
        double scale = curve.scale;
        double offset = curve.offset;
        double linearScale = curve.linearScale;
        double threshold = curve.threshold;
        double gamma = curve.gamma;
        // With scale 1, offset 0, gamma 2, linearScale 0.5 and threshold 0.1, an input of 0.5
        // gives 0.25 and 0.02 gives 0.01.
        return d >= threshold ? Math.pow((scale * d) + offset, gamma) : d * linearScale;
    }

    @Override // EventStore.CursorFunction
    public final Object apply(Object obj) {
        EventStore store = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            // Uses the same row layout as the MESSAGE_TOO_OLD reader, but every row is attributed
            // to MAX_RETRIES_REACHED.
            store.recordDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, source);
        }
        return null;
    }
}
