// Stand-in for Google datatransport's Uploader (also written g8.m_2): holds the event store and the client-health metrics counter.
package scheduling;

import persistence.EventStore;
import persistence.MetricsStore;

public final class Uploader {
    /** The event store. */
    public final EventStore c;
    public final MetricsStore metricsStore;

    public Uploader(EventStore eventStore, MetricsStore metricsStore) {
        this.c = eventStore;
        this.metricsStore = metricsStore;
    }
}
