/*
 * Calls refreshItems and then notifyDataSetChanged on StoreActivity2's adapter. The target must be
 * a StoreActivity2, whatever kind holds.
 */
package app.handlers;

import com.dalderex.parallellive.StoreActivity2;

/**
 * The app's posted UI action for StoreActivity2 (kind 4): rebuilds the store rows from the
 * adapter's products and purchases and redraws the list.
 */
public final class StoreRowsRefresh implements Runnable {
    public final int kind;
    public final Object target;

    public StoreRowsRefresh(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        StoreActivity2 activity = (StoreActivity2) this.target;
        activity.adapter.refreshItems();
        // Comes second so the redraw sees the rebuilt rows; a whole-data notice covers rows being
        // added, removed or replaced.
        activity.adapter.notifyDataSetChanged();
    }
}
