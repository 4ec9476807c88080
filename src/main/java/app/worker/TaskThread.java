package app.worker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A {@link java.lang.Thread} that is responsible for executing a task.
 */
public final class TaskThread extends Thread {

    public final Function0<Unit> task;

    public TaskThread(Function0<Unit> task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Runs on the new thread after start(); a null task throws here.
        task.invoke();
    }
}
