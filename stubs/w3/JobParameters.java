// Stand-in for the tracker SDK's job parameters of one action, under the name the code uses.
package w3;

import hd.JobOptions;

public final class JobParameters {
    public final JobOptions option;

    public JobParameters(JobOptions option) {
        this.option = option;
    }
}
