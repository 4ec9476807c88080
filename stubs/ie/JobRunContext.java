// Stand-in for the tracker SDK's job parameters: the tracker's app state and the job data holder.
package ie;

import qe.AppContext;
import zd.JobContextHolder;

public final class JobRunContext {
    public final AppContext appContext;
    public final JobContextHolder dataHolder;

    public JobRunContext(AppContext appContext, JobContextHolder dataHolder) {
        this.appContext = appContext;
        this.dataHolder = dataHolder;
    }
}
