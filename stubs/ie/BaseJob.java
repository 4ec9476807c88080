// Stand-in for the tracker SDK's job base: runs a job's hooks on its executor through the core job engine.
package ie;

import flow.FlowController;
import hd.JobOptions;
import hd.JobResult;
import jd.LogContext;
import td.ExecutorType;
import w9.Outcome;

import java.util.List;

public abstract class BaseJob extends FlowController {
    public final String id;
    public final List<String> dependencies;
    /** 1 persistent, 2 one-shot. */
    public final int jobType;
    private JobRunContext ctx;
    private boolean rerun;

    protected BaseJob(String id, List<String> dependencies, int jobType, ExecutorType executor, LogContext log) {
        super(log, executor.executor);
        this.id = id;
        this.dependencies = dependencies;
        this.jobType = jobType;
    }

    /** Prepares a new run (before shouldSkip). */
    public abstract void reset(JobRunContext ctx);

    /** Binds the job to its context once, e.g. to queue listeners. */
    public abstract Outcome register(JobRunContext ctx);

    public abstract boolean shouldSkip(JobRunContext ctx);

    public abstract JobResult execute(JobRunContext ctx, JobOptions options);

    public abstract void onSuccess(JobRunContext ctx, Void response, boolean skipped);

    /** Registers the job with its context and runs it. */
    public final void start(JobRunContext ctx) {
        this.ctx = ctx;
        register(ctx);
        schedule();
    }

    /** Runs the job again; ignored before start(), and remembered while it still runs, to run once more when it ends. */
    public final void schedule() {
        synchronized (LOCK) {
            if (ctx != null && !isActive()) {
                go(JobOptions.Start);
            } else if (ctx != null) {
                rerun = true;
            }
        }
    }

    @Override
    protected final JobResult act(JobOptions option) {
        if (option == JobOptions.Start) {
            reset(ctx);
            if (shouldSkip(ctx)) {
                return new JobResult<>(JobOptions.Complete, Boolean.TRUE, -1L);
            }
        }
        return execute(ctx, option);
    }

    @Override
    protected final void done(JobResult result) {
        if (result.action == JobOptions.Complete) {
            onSuccess(ctx, null, Boolean.TRUE.equals(result.data));
        }
        synchronized (LOCK) {
            if (rerun) {
                rerun = false;
                schedule();
            }
        }
    }
}
