// Stand-in for Google datatransport's SQLiteEventStore (also written h8.u_2): events per transport context and dropped-event counts, in SQLite.
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.handlers.StoreCallbacks;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import metrics.DroppedEvent;

import synchronization.Guard;

public class EventStore extends SQLiteOpenHelper implements MetricsStore, Guard {
    /** A function of a cursor (or of the database). */
    public interface CursorFunction {
        Object apply(Object obj);
    }

    public EventStore(Context context) {
        super(context, "transport_events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables here carry only the columns these queries use; the library's SQLiteEventStore
        // schema has more columns and tables.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, UNIQUE (backend_name, priority))");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts (_id), payload BLOB)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason TEXT NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The database. */
    public final SQLiteDatabase getDb() {
        return getWritableDatabase();
    }

    /** The row id of the transport context, or null when it has none. */
    public static Long getTransportContextId(SQLiteDatabase db, a8.TransportContext context) {
        Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority)});
        return (Long) tryWithCursor(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    /** Applies the function to the cursor, then closes it. */
    public static Object tryWithCursor(Cursor cursor, CursorFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Whether events wait for the transport context. */
    public final boolean hasPendingEventsFor(a8.TransportContext context) {
        return (Boolean) runCriticalSection(() -> new StoreCallbacks(this, context).apply(getDb()));
    }

    @Override
    public synchronized Object runCriticalSection(Guard.CriticalSection section) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            Object result = section.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void recordDropped(int count, DroppedEvent.Reason reason, String source) {
        runCriticalSection(() -> {
            getDb().execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[]{source, reason.name()});
            getDb().execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[]{count, source, reason.name()});
            return null;
        });
    }

    @Override
    public final Map<String, Map<DroppedEvent.Reason, Long>> loadMetrics() {
        Map<String, Map<DroppedEvent.Reason, Long>> metrics = new HashMap<>();
        tryWithCursor(getDb().rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", null), obj -> {
            Cursor cursor = (Cursor) obj;
            while (cursor.moveToNext()) {
                metrics.computeIfAbsent(cursor.getString(0), s -> new EnumMap<>(DroppedEvent.Reason.class))
                        .put(DroppedEvent.Reason.valueOf(cursor.getString(1)), cursor.getLong(2));
            }
            return null;
        });
        return metrics;
    }

    @Override
    public final void resetMetrics() {
        // Only deletes the counts, outside a transaction; the library also records, in the same
        // transaction, when the new metrics window began.
        getDb().delete("log_event_dropped", null, null);
    }
}
