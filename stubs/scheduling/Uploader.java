// Stand-in for Google datatransport's Uploader (also written g8.m_2): holds the event store and the client-health metrics counter.
package scheduling;

import persistence.EventStore;
import persistence.MetricsStore;

public final class Uploader {
    public final EventStore eventStore;
    public final MetricsStore metricsStore;

    public Uploader(EventStore eventStore, MetricsStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
