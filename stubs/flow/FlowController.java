// Stand-in for the tracker SDK's core job: a state machine whose actions run on an executor, with delay timers and updates queued while an action runs.
package flow;

import android.util.Pair;

import app.core.DelayedResumeListener;
import app.handlers.PurchaseRestoreTask;

import hd.JobOptions;
import hd.JobResult;
import jd.LogContext;
import w3.JobParameters;
import w9.TaskAction;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class FlowController {
    /** Guards every job's state, current action and pending update. */
    public static final Object LOCK = new Object();
    private static final ScheduledExecutorService timers = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "tracker-timer");
        t.setDaemon(true);
        return t;
    });

    public final LogContext log;
    /** A (JobResult, State) update that came in while an action ran; applied once the action ends. */
    public Pair pendingUpdate;
    public State state = State.Pending;
    private final Executor executor;
    private JobParameters current;

    protected FlowController(LogContext log, Executor executor) {
        this.log = log;
        this.executor = executor;
    }

    /** Runs one action of the job for the given option and gives its result. */
    protected abstract JobResult act(JobOptions option);

    /** Told when the job completes with the given result. */
    protected abstract void done(JobResult result);

    public boolean isActive() {
        synchronized (LOCK) {
            return state != State.Pending && state != State.Complete;
        }
    }

    /** Whether the job has completed. */
    public boolean isCompleted() {
        synchronized (LOCK) {
            return state == State.Complete;
        }
    }

    /** Starts one action on the executor; PurchaseRestoreTask.onTaskCompleted() hands its result to applyResult(). */
    protected final void go(JobOptions option) {
        JobParameters params = new JobParameters(option);
        TaskAction task = new TaskAction();
        synchronized (LOCK) {
            state = State.Running;
            current = params;
        }
        executor.execute(() -> {
            task.result = act(params.option);
            new PurchaseRestoreTask(this, task, params).onTaskCompleted();
        });
    }

    /**
     * Applies the result of the action run with params (results of an earlier action are dropped):
     * GoDelay waits out its time and resumes, anything else completes the job. The job is told
     * only if it was running.
     */
    public void applyResult(JobParameters params, JobResult result, boolean running) {
        synchronized (LOCK) {
            if (params != current || state == State.Complete) {
                return;
            }
            if (result.action == JobOptions.GoDelay) {
                state = State.RunningDelay;
                timers.schedule(new DelayedResumeListener(this), result.timeMillis, TimeUnit.MILLISECONDS);
                return;
            }
            state = State.Complete;
        }
        log.trace("Completed with " + result.action);
        if (running) {
            done(result);
        }
    }

    /**
     * Takes a result for the wait in state from: queued while an action runs, dropped once the job
     * has left that state, else it resumes the job with the result's option.
     */
    public void transition(JobResult result, State from) {
        synchronized (LOCK) {
            if (state == State.Running) {
                pendingUpdate = new Pair<>(result, from);
            } else if (state == from) {
                go(result.action);
            }
        }
    }
}
