// Stand-in for kotlinx.coroutines' internal Segment: a list node with an id; once removed it is unlinked from its predecessor.
package dn;

public class t_2 extends c_2 {
    public final long u;
    private final t_2 prev;
    private volatile boolean removed;

    public t_2(long id, t_2 prev) {
        u = id;
        this.prev = prev;
    }

    /** isRemoved */
    public boolean c() {
        return removed;
    }

    /** remove: marks this segment removed and links its predecessor past it. */
    public void d() {
        removed = true;
        Object next = s.get(this);
        if (prev != null && next != null) {
            s.compareAndSet(prev, this, next);
        }
    }
}
