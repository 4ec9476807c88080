// Stand-in for the tracker SDK's task queues: each runs its tasks in order on one background thread.
package td;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ExecutorType {
    IO, Worker;

    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "tracker-" + name());
        t.setDaemon(true);
        return t;
    });
}
