// Stand-in for the flow Compose's snapshotFlow returns: collecting it emits the block's value to the collector (no snapshot system here re-runs it).
package bn

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SnapshotFlow(private val block: () -> Any?) {
    /** collect: answers COROUTINE_SUSPENDED when the collector suspends. */
    fun a(collector: d_2<Any?>, completion: Continuation<*>): Any? {
        val result = collector.g(block(), completion)
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }
}
