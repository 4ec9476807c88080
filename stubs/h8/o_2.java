// Stand-in for Google datatransport's SQLiteEventStore lambda group; kind 1 (the one used) is Cursor::moveToNext.
package h8;

import android.database.Cursor;

import persistence.EventStore;

public final class o_2 implements EventStore.CursorFunction {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        return ((Cursor) obj).moveToNext();
    }
}
