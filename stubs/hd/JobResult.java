// Stand-in for the tracker SDK's job result, under the name the code uses.
package hd;

/** What an action asks for next, with its data and, for a delay, the time to wait. */
public final class JobResult<T> {
    public final JobOptions action;
    public final T data;
    public final long timeMillis;

    public JobResult(JobOptions action, T data, long timeMillis) {
        this.action = action;
        this.data = data;
        this.timeMillis = timeMillis;
    }
}
