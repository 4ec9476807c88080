// Stand-in for Google datatransport's LogEventDropped (also written d8.c_2): why events were dropped.
package metrics;

public final class DroppedEvent {
    private DroppedEvent() {
    }

    public enum Reason {
        /**
         * Only three reasons here; the library also has REASON_UNKNOWN, CACHE_FULL,
         * PAYLOAD_TOO_BIG and SERVER_ERROR.
         */
        MESSAGE_TOO_OLD, MAX_RETRIES_REACHED, INVALID_PAYLOD
    }
}
