// Stand-in for Firebase Messaging's RequestDeduplicator: the token requests in flight, by key (guarded by this object).
package qc;

import java.util.HashMap;
import java.util.Map;

import tasks.Task;

public final class RequestDeduplicator {
    public final Map<String, Task> tokenRequests = new HashMap<>();
}
