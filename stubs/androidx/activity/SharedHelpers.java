// Stand-in for a shrinker-merged static host of library helpers (tracker payload sending to no server, Compose snapshotFlow and CornerRadius), under the name the code uses.
package androidx.activity;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    /**
     * Tracker: sends the next payload of queue. There is no tracker server, so the payload goes
     * nowhere. Gives (attempt counter advances, result): while payloads remain the job goes on
     * after a delay of 0, else it is complete.
     */
    public static android.util.Pair sendNextPayload(jd.LogContext log, int attempt, ie.JobRunContext ctx, rd.PayloadQueue queue) {
        Object payload = queue.poll();
        if (payload == null) {
            return new android.util.Pair<>(false, hd.JobResults.success());
        }
        log.info("Sent payload (attempt " + attempt + ") to no server: " + payload);
        if (queue.size() == 0) {
            return new android.util.Pair<>(false, hd.JobResults.success());
        }
        return new android.util.Pair<>(true, new hd.JobResult<>(hd.JobOptions.GoDelay, null, 0L));
    }

    /** Compose snapshotFlow: a flow that emits the block's value to its collector. */
    public static bn.SnapshotFlow snapshotFlow(kotlin.jvm.functions.Function0<?> block) {
        return new bn.SnapshotFlow(block);
    }

    /** Compose CornerRadius(x, y): both floats packed in one long, x in the high half. */
    public static long CornerRadius(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
