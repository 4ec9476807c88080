/*
 * Applies one set-or-clear of a named custom device identifier to the app's stored identifier map.
 * The job copies the map from the storage holder under its lock and edits that private copy. It
 * then puts the copy back, also under the lock, and writes it to the store under
 * "install.custom_device_identifiers". When consent is restricted, execute returns success and
 * changes nothing. After success, onSuccess copies the stored map into the run context's blob
 * under the blob's own lock. The reset, register and shouldSkip hooks do no work, so every run
 * proceeds to execute.
 */
package jobs;

import ac.Text;

import androidx.activity.LoggerFactory;

import java.util.Arrays;

import ie.BaseJob;
import ie.JobNames;
import ie.JobRunContext;
import hd.JobOptions;
import hd.JobResult;
import hd.JobResults;
import id.DeviceIdentifiers;
import id.IdentifierSource;
import jd.LogContext;
import jd.Logger;
import diagnostics.DiagnosticLog;
import qe.AppContext;
import qe.StorageHolder;
import qd.Store;
import td.ExecutorType;
import w9.Outcome;
import zd.Blob;
import zd.JobContextHolder;

public final class CustomDeviceIdentifierJob extends BaseJob {

    public static final String jobName = JobNames.CUSTOM_DEVICE_IDENTIFIER_JOB;
    public static final LogContext tracker;
    /**
     * Key of the entry this job sets or removes.
     */
    public final String identifierName;
    /**
     * Value to store; null means the entry named by identifierName is removed instead.
     */
    public final IdentifierSource identifier;

    static {
        Logger logger = DiagnosticLog.getInstance();
        tracker = LoggerFactory.classLogger(logger, logger, "Tracker", jobName);
    }

    public CustomDeviceIdentifierJob(
        String identifierName,
        IdentifierSource identifier
    ) {
        super(
            jobName,
            Arrays.asList(JobNames.DEVICE_ID_TAG),
            2,
            ExecutorType.Worker,
            tracker
        );
        this.identifierName = identifierName;
        this.identifier = identifier;
    }

    @Override
    public final void reset(JobRunContext ctx) {

    }

    @Override
    public final Outcome register(JobRunContext ctx) {
        return Outcome.empty();
    }

    @Override
    public final boolean shouldSkip(JobRunContext ctx) {
        // Never skips, so each scheduled run reaches execute.
        return false;
    }

    @Override
    public final JobResult execute(JobRunContext jobCtx, JobOptions options) {
        AppContext ctx = (AppContext) jobCtx.appContext;
        // Returns success rather than failure, so neither the in-memory map nor the store is
        // touched.
        if (ctx.isConsentRestricted()) {
            tracker.info("Consent restricted, ignoring");
            return JobResults.success();
        }
        StorageHolder storageHolder = ctx.getStorageHolder();
        DeviceIdentifiers copy;
        // Copying under the lock lets the edit below happen on a private map that other holders of
        // the shared map never see half-changed.
        synchronized (storageHolder) {
            copy = storageHolder.customDeviceIdentifiers.copy();
        }
        // For example, ("x", id) puts id under key "x", while ("x", null) removes "x" and leaves
        // the other entries as they were.
        if (identifier != null) {
            tracker.info(Text.newBuilder("Set custom device identifier with name ").append(identifierName).toString());
            copy.put(identifierName, identifier);
        } else {
            tracker.info(Text.newBuilder("Cleared custom device identifier with name ").append(identifierName).toString());
            copy.remove(identifierName);
        }
        storageHolder = ctx.getStorageHolder();
        // The field swap and the store write share one lock, so code that reads under this lock
        // sees both updated together.
        synchronized (storageHolder) {
            storageHolder.customDeviceIdentifiers = copy;
            ((Store) storageHolder.store).put(copy, "install.custom_device_identifiers");
        }

        return JobResults.success();
    }

    @Override
    public final void onSuccess(JobRunContext jobCtx, Void response, boolean skipped) {
        // Copies the map again here so the blob gets its own instance, separate from the one the
        // storage holder keeps.
        Blob blob = ((JobContextHolder) jobCtx.dataHolder).blob();
        StorageHolder storageHolder = ((AppContext) jobCtx.appContext).getStorageHolder();
        DeviceIdentifiers copy;
        synchronized (storageHolder) {
            copy = storageHolder.customDeviceIdentifiers.copy();
        }
        synchronized (blob) {
            blob.customDeviceIdentifiers = copy;
        }
    }
}
