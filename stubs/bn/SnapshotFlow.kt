// Stand-in for the flow Compose's snapshotFlow returns: collecting it emits the block's value to the collector (no snapshot system here re-runs it).
package bn

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SnapshotFlow(private val block: () -> Any?) {
    /** Answers COROUTINE_SUSPENDED when the collector suspends. */
    fun collect(collector: FlowCollector<Any?>, completion: Continuation<*>): Any? {
        val result = collector.emit(block(), completion)
        // Collection ends after this one value; snapshotFlow's own collect runs until cancelled.
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }
}
