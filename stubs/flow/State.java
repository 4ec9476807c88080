// Stand-in for the tracker SDK's job state, under the name the code uses.
package flow;

/** Where a job stands: not started, running an action, waiting (async or delay), or done. */
public enum State {
    Pending, Running, RunningAsync, RunningDelay, Complete
}
