/*
 * Runs one call to state.scrollToItem with the captured index as a suspendable body, and finishes
 * with Unit. The label records whether that call suspended, so a resumption only rethrows any
 * failure and ends.
 */
package lazylayout

@hm.DebugMetadata(
    c = "androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsKt\$lazyLayoutSemantics\$1\$scrollToIndexAction\$1\$2",
    f = "LazyLayoutSemantics.kt",
    l = [112],
    m = "invokeSuspend"
)
class ScrollToIndexActionContinuation(
    @JvmField val state: LazyLayoutSemanticState,
    @JvmField val index: Int,
    completion: kotlin.coroutines.Continuation<Any?>?
) : hm.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        // The ignored value aside, the copy carries the same state and index.
        return ScrollToIndexActionContinuation(state, index, completion as kotlin.coroutines.Continuation<Any?>) as kotlin.coroutines.Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Always starts a new instance at label 0 with Unit as its initial result.
        return (create(scope as kotlinx.coroutines.CoroutineScope, completion as kotlin.coroutines.Continuation<*>) as ScrollToIndexActionContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val label = this.label
        // Label 1 means the call to state.scrollToItem suspended, and this run is its resumption.
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are valid states.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            b1.Results.throwOnFailure(result)
        } else {
            b1.Results.throwOnFailure(result)
            // The label is set before the call, so resuming after a suspension does not scroll to
            // the item again.
            this.label = 1
            if (state.scrollToItem(index, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
