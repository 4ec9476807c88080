// Stand-in for the tracker SDK's job parameters of one action, under the name the code uses.
package w3;

import hd.JobOptions;

public final class s_2 {
    public final JobOptions option;

    public s_2(JobOptions option) {
        this.option = option;
    }
}
