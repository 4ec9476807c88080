package app.worker;

import core.Result;
import tasks.Task;

/**
 * A {@link java.lang.Thread} that is responsible for executing a task.
 */
public final class TaskThread extends Thread {

    public final Task<Result> task;

    public TaskThread(Task<Result> task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Runs on the new thread after start(); a null task throws here.
        task.invoke();
    }
}
