// Stand-in for kotlinx.coroutines' internal ConcurrentLinkedListNode: a node whose next link is set by compare-and-set.
package dn;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class c_2 {
    /** the _next updater */
    public static final AtomicReferenceFieldUpdater<c_2, Object> s =
            AtomicReferenceFieldUpdater.newUpdater(c_2.class, Object.class, "next");

    private volatile Object next;
}
