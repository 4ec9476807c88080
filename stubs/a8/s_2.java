// Stand-in for Google datatransport's TransportContext: the backend and priority events are sent with.
package a8;

public final class s_2 {
    public final String backendName;
    public final int priority;

    public s_2(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
