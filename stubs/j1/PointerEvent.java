// Stand-in for Compose's PointerEvent: its pointer changes, each with a packed scroll delta.
package j1;

import java.util.List;

public final class PointerEvent {
    public final List<Change> changes;

    public PointerEvent(List<Change> changes) {
        this.changes = changes;
    }

    /** PointerInputChange, with scrollDelta as a packed Offset. */
    public static final class Change {
        public final long scrollDelta;

        public Change(long scrollDelta) {
            this.scrollDelta = scrollDelta;
        }
    }
}
