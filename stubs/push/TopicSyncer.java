// Stand-in for Firebase Messaging's TopicsSubscriber: a queue of topic operations synced on the main thread.
package push;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TopicSyncer {
    public final TopicStore store = new TopicStore();
    /** Topics subscribed by the syncs so far. */
    public final Set<String> topics = new LinkedHashSet<>();
    public boolean syncScheduled;

    /** Schedules one sync of the pending operations after delaySeconds. */
    public synchronized void scheduleSync(long delaySeconds) {
        syncScheduled = true;
        new Handler(Looper.getMainLooper()).postDelayed(this::sync, delaySeconds * 1000L);
    }

    private synchronized void sync() {
        String operation;
        // Applies each operation only to the in-memory set; Firebase sends each one to the server
        // and retries failures.
        while ((operation = store.queue.poll()) != null) {
            String topic = operation.substring(2);
            if (operation.startsWith("S!")) {
                topics.add(topic);
            } else {
                topics.remove(topic);
            }
        }
        syncScheduled = false;
    }

    /** Pending operations: "S!topic" subscribes, "U!topic" unsubscribes. */
    public static final class TopicStore {
        final ArrayDeque<String> queue = new ArrayDeque<>();

        public synchronized void add(String operation) {
            queue.add(operation);
        }

        public synchronized String nextOperation() {
            return queue.peek();
        }
    }
}
