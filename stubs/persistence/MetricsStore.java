// Stand-in for Google datatransport's ClientHealthMetricsStore: dropped-event counts per source and reason.
package persistence;

import java.util.Map;

import metrics.DroppedEvent;

public interface MetricsStore {
    void recordDropped(int count, DroppedEvent.Reason reason, String source);

    /** Source -> reason -> events dropped. */
    Map<String, Map<DroppedEvent.Reason, Long>> loadMetrics();

    void resetMetrics();
}
