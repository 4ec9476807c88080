// Stand-in for the tracker SDK's job result factories, under the name the code uses.
package hd;

public final class JobResults {
    private JobResults() {
    }

    public static JobResult success() {
        return new JobResult<>(JobOptions.Complete, null, -1L);
    }
}
