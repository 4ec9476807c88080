// Stand-in for Google datatransport's SQLiteEventStore lambda group; kind 1 (the one used) is Cursor::moveToNext.
package h8;

import android.database.Cursor;

import persistence.EventStore;

public final class SQLiteEventStoreLambda implements EventStore.CursorFunction {
    public final int kind;

    public SQLiteEventStoreLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // The kind is ignored; every kind calls moveToNext.
        return ((Cursor) obj).moveToNext();
    }
}
