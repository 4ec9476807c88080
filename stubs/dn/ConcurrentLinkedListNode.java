// Stand-in for kotlinx.coroutines' internal ConcurrentLinkedListNode: a node whose next link is set by compare-and-set.
package dn;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ConcurrentLinkedListNode {
    public static final AtomicReferenceFieldUpdater<ConcurrentLinkedListNode, Object> NEXT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ConcurrentLinkedListNode.class, Object.class, "next");

    private volatile Object next;
}
