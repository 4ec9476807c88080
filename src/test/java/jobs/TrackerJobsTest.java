/*
 * Robolectric tests of the tracker's background jobs. Each test gets a fresh JobRunContext whose
 * AppContext keeps storage in a Store named "tracker". Jobs do their work on the static
 * ExecutorType executors, so tests call drain() before checking results. The tests cover how the
 * custom identifier job is stored and how consent restriction affects it. They also cover when
 * payload queue jobs skip, resume and run again, the shared diagnostic logger's message formats,
 * and how delay timers, curve handlers and task completion resume only a job that is waiting.
 */
package jobs;

import static org.junit.Assert.*;

import android.util.Log;
import android.util.Pair;

import androidx.activity.LoggerFactory;

import app.core.CurveOrDelayHandler;
import app.core.DelayedResumeListener;
import app.handlers.PurchaseRestoreTask;
import diagnostics.DiagnosticLog;
import flow.FlowController;
import flow.State;
import hd.JobOptions;
import hd.JobResult;
import hd.JobResults;
import id.IdentifierSource;
import ie.JobRunContext;
import jd.LogContext;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import qd.Store;
import qe.AppContext;
import qe.StorageHolder;
import rd.PayloadQueue;
import rd.QueueEvent;
import td.ExecutorType;
import w3.JobParameters;
import w9.TaskAction;
import zd.JobContextHolder;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackerJobsTest {
    private JobRunContext run;

    @Before
    public void setUp() {
        run = new JobRunContext(new AppContext(new StorageHolder(store())), new JobContextHolder());
    }

    private static Store store() {
        return new Store(RuntimeEnvironment.getApplication(), "tracker");
    }

    private static void drain(ExecutorType type) throws Exception {
        // Waits for an empty task on that executor; the tests rely on its return to mean that the
        // tasks queued earlier have finished.
        type.executor.submit(() -> { }).get();
    }

    private String runIdJob(String value) throws Exception {
        // A null value builds no IdentifierSource and clears the idfa entry.
        new CustomDeviceIdentifierJob("idfa", value == null ? null : new IdentifierSource(value)).start(run);
        drain(ExecutorType.Worker);
        // The job's data holder and the storage holder must hold the same map.
        assertEquals(run.dataHolder.blob().customDeviceIdentifiers.toString(), run.appContext.getStorageHolder().customDeviceIdentifiers.toString());
        // Read through a new Store over the same name, so the result shows what was persisted
        // rather than what is held in memory.
        return store().get("install.custom_device_identifiers").toString();
    }

    @Test
    public void customIdentifierSetClearedAndKeptUnderConsentRestriction() throws Exception {
        assertEquals("{\"idfa\":\"x1\"}", runIdJob("x1"));
        assertEquals("{}", runIdJob(null));
        // Under consent restriction the stored map stays empty even when a value is given.
        run.appContext.consentRestricted = true;
        assertEquals("{}", runIdJob("x2"));
    }

    @Test
    public void payloadQueueJobSkipsCountsAndRerunsOnAddOnly() throws Exception {
        PayloadQueue queue = run.appContext.getUpdateQueue();
        PayloadQueueUpdatesJob job = new PayloadQueueUpdatesJob();
        // The job skips while the update queue is empty.
        assertTrue(job.shouldSkip(run));
        queue.add("a");
        queue.add("b");
        assertFalse(job.shouldSkip(run));
        // With two items, Start sends one and asks to continue after a delay; ResumeDelay sends
        // the last one and completes. counter then reads 2.
        assertEquals(JobOptions.GoDelay, job.execute(run, JobOptions.Start).action);
        assertEquals(JobOptions.Complete, job.execute(run, JobOptions.ResumeDelay).action);
        assertEquals(2, job.counter);

        // A real run with the queue now empty starts counting again from 1 and completes.
        job.start(run);
        drain(ExecutorType.IO);
        assertTrue(job.isCompleted());
        assertEquals(1, job.counter);
        job.counter = 5;
        // A Remove event does not rerun the job: counter stays at the 5 set by hand.
        job.onEvent(QueueEvent.Remove);
        drain(ExecutorType.IO);
        assertEquals(5, job.counter);
        // Adding an item reruns the job from counter 1, and the run empties the queue.
        queue.add("c");
        drain(ExecutorType.IO);
        assertEquals(1, job.counter);
        assertEquals(0, queue.size());

        new PayloadQueueIdentityLinksJob().start(run);
        drain(ExecutorType.IO);
        run.appContext.getIdentityLinkQueue().add("link");
        drain(ExecutorType.IO);
        assertEquals(0, run.appContext.getIdentityLinkQueue().size());
    }

    @Test
    public void anItemAddedWhileTheJobRunsIsSentAfterIt() throws Exception {
        PayloadQueue queue = run.appContext.getIdentityLinkQueue();
        // Captures the IO executor's thread by running a task that returns it, so its state can be
        // polled below.
        Thread io = ExecutorType.IO.executor.submit(Thread::currentThread).get();
        queue.add("a");
        synchronized (FlowController.LOCK) {
            new PayloadQueueIdentityLinksJob().start(run);
            // The job has sent "a" and found the queue empty; it waits for the lock to complete.
            while (io.getState() != Thread.State.BLOCKED) {
                Thread.sleep(1);
            }
            queue.add("b");
        }
        // The first drain lets the job complete once the lock is free; the second lets the rerun
        // caused by "b" send it.
        drain(ExecutorType.IO);
        drain(ExecutorType.IO);
        assertEquals(0, queue.size());
    }

    @Test
    public void diagnosticLogFormatsOnOneSharedLogger() {
        assertSame(DiagnosticLog.getInstance(), DiagnosticLog.getInstance());
        // Messages go out under the tag DiagTest, each prefixed with the name T.
        LogContext c = LoggerFactory.classLogger(DiagnosticLog.getInstance(), DiagnosticLog.getInstance(), "DiagTest", "T");
        DiagnosticLog.logInfo(c, "up");
        DiagnosticLog.logInvalidParameter(c, "start", "key");
        DiagnosticLog.logFailure(c, "stop", "not started");
        DiagnosticLog.logDiagnostic(c, "d");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DiagTest");
        // Info and diagnostic lines are logged at INFO and invalid-parameter lines at WARN;
        // failures read as the action, "failure," and the reason.
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("T: Kochava Diagnostic - up", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals("T: start failure, parameter 'key' is invalid", logs.get(1).msg);
        assertEquals("T: stop failure, not started", logs.get(2).msg);
        assertEquals("T: Kochava Diagnostic - d", logs.get(3).msg);
    }

    @Test
    public void timersAndQueuedUpdateResumeOnlyAWaitingJob() throws Exception {
        PayloadQueue queue = run.appContext.getUpdateQueue();
        PayloadQueueUpdatesJob job = new PayloadQueueUpdatesJob();
        job.start(run);
        drain(ExecutorType.IO);
        // Neither timer affects a job that has already completed.
        new DelayedResumeListener(job).run();
        new CurveOrDelayHandler(0, job).run();
        assertTrue(job.isCompleted());

        // With the state forced to RunningAsync, the delay listener leaves "a" queued, but the
        // curve handler resumes the job, which sends it.
        job.state = State.RunningAsync;
        queue.add("a");
        new DelayedResumeListener(job).run();
        assertEquals(1, queue.size());
        new CurveOrDelayHandler(0, job).run();
        drain(ExecutorType.IO);
        assertEquals(0, queue.size());
        // "a" came while the job was active, so it runs once more after completing.
        drain(ExecutorType.IO);
        assertTrue(job.isCompleted());

        // In Running, a delayed resume cannot act yet, so it is kept as pendingUpdate targeting
        // RunningDelay.
        job.state = State.Running;
        queue.add("b");
        new DelayedResumeListener(job).run();
        assertEquals(State.RunningDelay, job.pendingUpdate.second);
        job.state = State.RunningDelay;
        TaskAction task = new TaskAction();
        task.result = JobResults.success();
        PurchaseRestoreTask completed = new PurchaseRestoreTask(job, task, new JobParameters(JobOptions.Start));
        // Task completion in RunningDelay consumes the pending update (it becomes null), and the
        // resumed job sends "b".
        completed.onTaskCompleted();
        assertNull(job.pendingUpdate);
        drain(ExecutorType.IO);
        assertEquals(0, queue.size());
        drain(ExecutorType.IO);
        assertTrue(job.isCompleted());
    }
}
