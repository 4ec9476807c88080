/*
 * Keeps rangeState set to the block of item indices around the first visible item. The body starts
 * a flow built from RangeCalculator and collects it with RangeCollector, which writes each emitted
 * range into rangeState. The label field is the state machine: 0 starts collection, and 1 marks
 * resumption after collect suspended.
 */
package lazylayout

import j0.MutableState
import kotlin.math.max

@hm.DebugMetadata(
    c = "androidx.compose.foundation.lazy.layout.LazyNearestItemsRangeKt\$rememberLazyNearestItemsRangeState\$1\$1",
    f = "LazyNearestItemsRange.kt",
    l = [66],
    m = "invokeSuspend"
)
class NearestItemsRangeContinuation(
    @JvmField val firstVisibleItemIndex: Function0<Int>,
    @JvmField val slidingWindowSize: Function0<Int>,
    @JvmField val extraItemCount: Function0<Int>,
    @JvmField val rangeState: MutableState<IntRange>,
    completion: kotlin.coroutines.Continuation<Any?>?
) : hm.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * The value argument is ignored; the new instance carries the same providers and state.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return NearestItemsRangeContinuation(
            firstVisibleItemIndex,
            slidingWindowSize,
            extraItemCount,
            rangeState,
            completion as kotlin.coroutines.Continuation<Any?>
        ) as kotlin.coroutines.Continuation<Unit>
    }

    /**
     * Always starts a fresh copy at label 0, passing Unit as the initial result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as kotlinx.coroutines.CoroutineScope, completion as kotlin.coroutines.Continuation<*>) as NearestItemsRangeContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are valid states.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resumption, finishing collection only rethrows a failure carried in result.
            b1.Results.throwOnFailure(result)
        } else {
            b1.Results.throwOnFailure(result)
            val rangeFlow = androidx.activity.SharedHelpers.snapshotFlow(RangeCalculator(firstVisibleItemIndex, slidingWindowSize, extraItemCount))
            val collector = RangeCollector(rangeState)
            // The label is set before collect, so a later resumption takes the label 1 branch.
            this.label = 1
            if (rangeFlow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    // Computes the item range around the window that holds the first visible item.
    class RangeCalculator(
        @JvmField val firstVisibleItemIndex: Function0<Int>,
        @JvmField val slidingWindowSize: Function0<Int>,
        @JvmField val extraItemCount: Function0<Int>
    ) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
        override fun invoke(): Any? {
            val firstVisible = firstVisibleItemIndex.invoke().toInt()
            val windowSize = slidingWindowSize.invoke().toInt()
            val extraCount = extraItemCount.invoke().toInt()
            // Rounds down to a multiple of windowSize, and a windowSize of zero throws
            // ArithmeticException. For example, firstVisible 23, window 10 and extra 5 give
            // windowStart 20 and the range 15 until 35.
            val windowStart = firstVisible / windowSize * windowSize
            // The lower bound is clamped at 0 (firstVisible 3 gives 0 until 15). The exclusive
            // upper bound is not limited by any item count.
            return max(windowStart - extraCount, 0).until(windowStart + windowSize + extraCount)
        }
    }

    class RangeCollector(@JvmField val rangeState: MutableState<IntRange>) : bn.FlowCollector<Any?> {
        override fun emit(value: Any?, completion: kotlin.coroutines.Continuation<*>): Any? {
            val range = value as IntRange
            // Every emitted range replaces the state's value, and the body returns Unit without
            // suspending.
            rangeState.value = range
            return Unit
        }
    }
}
