// Stand-in for Compose's PointerEvent: its pointer changes, each with a packed scroll delta.
package j1;

import java.util.List;

public final class k_2 {
    public final List<Change> a;

    public k_2(List<Change> changes) {
        a = changes;
    }

    /** PointerInputChange, with scrollDelta as a packed Offset. */
    public static final class Change {
        public final long i;

        public Change(long scrollDelta) {
            i = scrollDelta;
        }
    }
}
