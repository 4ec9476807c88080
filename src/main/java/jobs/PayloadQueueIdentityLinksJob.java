/*
 * Sends items from the app's identity-link queue one per run. The register hook subscribes the job
 * to that queue, and onEvent calls schedule only when an item is added. The shouldSkip hook skips
 * runs while the queue is empty. Each execute passes the current attempt counter and the queue to
 * SharedHelpers.sendNextPayload, which does the sending and returns the result. The counter grows
 * when the helper's flag is true, and reset returns it to 1.
 */
package jobs;

import android.util.Pair;

import androidx.activity.SharedHelpers;
import androidx.activity.LoggerFactory;

import java.util.Arrays;

import ie.BaseJob;
import ie.JobNames;
import ie.JobRunContext;
import hd.JobOptions;
import hd.JobResult;
import jd.LogContext;
import jd.Logger;
import diagnostics.DiagnosticLog;
import me.TrackedJob;
import qe.AppContext;
import rd.QueueEvent;
import td.ExecutorType;
import w9.Outcome;

public final class PayloadQueueIdentityLinksJob extends BaseJob implements TrackedJob {

    public static final String queueName = "JobPayloadQueueIdentityLinks";
    public static final LogContext tracker;
    /**
     * Attempt counter handed to the helper on each run. It starts at 1, rises only through execute
     * and is set back to 1 by reset.
     */
    public int counter = 1;

    static {
        Logger logger = DiagnosticLog.getInstance();
        tracker = LoggerFactory.classLogger(logger, logger, "Tracker", queueName);
    }

    public PayloadQueueIdentityLinksJob() {
        super(
            queueName,
            Arrays.asList(JobNames.PAYLOAD_QUEUE_TAG),
            1,
            ExecutorType.IO,
            tracker
        );
    }

    @Override
    public final Outcome register(JobRunContext ctx) {
        ((AppContext) ctx.appContext).getIdentityLinkQueue().register(this);
        return Outcome.empty();
    }

    @Override
    public final JobResult execute(JobRunContext ctx, JobOptions opts) {
        // The helper reports whether the attempt counter advances, and the result
        Pair pair = SharedHelpers.sendNextPayload(
            tracker,
            counter,
            ctx,
            ((AppContext) ctx.appContext).getIdentityLinkQueue()
        );
        // For example, a counter of 1 becomes 2 when the flag is true and stays 1 when it is
        // false.
        if ((Boolean) pair.first) {
            counter++;
        }
        return (JobResult) pair.second;
    }

    /**
     * No follow-up work is needed after a successful send.
     */
    @Override
    public final void onSuccess(JobRunContext ctx, Void response, boolean skipped) {
    }

    @Override
    public final void onEvent(QueueEvent event) {
        // Other queue events are ignored, so only an addition triggers scheduling.
        if (event != QueueEvent.Add) {
            return;
        }
        schedule();
    }

    // Nothing to do while the queue is empty
    @Override
    public final boolean shouldSkip(JobRunContext ctx) {
        return ((AppContext) ctx.appContext).getIdentityLinkQueue().size() == 0;
    }

    @Override
    public final void reset(JobRunContext ctx) {
        counter = 1;
    }
}
