// Stand-in for kotlinx.coroutines' internal Segment: a list node with an id; once removed it is unlinked from its predecessor.
package dn;

public class Segment extends ConcurrentLinkedListNode {
    public final long id;
    private final Segment prev;
    private volatile boolean removed;

    public Segment(long id, Segment prev) {
        this.id = id;
        this.prev = prev;
    }

    public boolean isRemoved() {
        return removed;
    }

    /** Marks this segment removed and links its predecessor past it. */
    public void remove() {
        removed = true;
        Object next = NEXT_UPDATER.get(this);
        if (prev != null && next != null) {
            // kotlinx.coroutines also skips removed neighbours and updates next's prev pointer.
            NEXT_UPDATER.compareAndSet(prev, this, next);
        }
    }
}
