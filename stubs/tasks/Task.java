// Stand-in for Google Play services' Task (also written ka.i_2) with its TaskCompletionSource side: completes once.
package tasks;

public final class Task {
    /**
     * Has no failure or cancellation state, unlike Play services' Task.
     */
    private boolean complete;
    private Object result;

    /** Completes the task with result unless it is already complete; true when this call completed it. */
    public synchronized boolean trySetResult(Object result) {
        if (complete) {
            return false;
        }
        this.result = result;
        complete = true;
        return true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return result;
    }
}
