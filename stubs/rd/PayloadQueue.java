// Stand-in for the tracker SDK's payload storage queue, kept in memory; tells its listeners of each change.
package rd;

import me.TrackedJob;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PayloadQueue {
    private final ArrayDeque<Object> payloads = new ArrayDeque<>();
    private final List<TrackedJob> listeners = new CopyOnWriteArrayList<>();

    public void register(TrackedJob listener) {
        listeners.add(listener);
    }

    public synchronized int size() {
        return payloads.size();
    }

    public void add(Object payload) {
        synchronized (this) {
            payloads.add(payload);
        }
        tell(QueueEvent.Add);
    }

    /** Takes the next payload off, or null when empty. */
    public Object poll() {
        Object payload;
        synchronized (this) {
            payload = payloads.poll();
        }
        if (payload != null) {
            tell(QueueEvent.Remove);
        }
        return payload;
    }

    private void tell(QueueEvent event) {
        for (TrackedJob listener : listeners) {
            listener.onEvent(event);
        }
    }
}
