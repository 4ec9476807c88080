// Stand-in for Google datatransport's SynchronizationGuard (also written i8.b_2): runs critical sections under a lock.
package synchronization;

public interface Guard {
    Object runCriticalSection(CriticalSection section);

    interface CriticalSection {
        Object execute();
    }
}
