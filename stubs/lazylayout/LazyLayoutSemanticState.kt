// Stand-in for Compose's internal LazyLayoutSemanticState in the form the code calls it: scroll actions with an explicit continuation.
package lazylayout

import kotlin.coroutines.Continuation

interface LazyLayoutSemanticState {
    /** Answers COROUTINE_SUSPENDED when it suspends. */
    fun scrollToItem(index: Int, completion: Continuation<Unit>): Any?

    /** Answers COROUTINE_SUSPENDED when it suspends. */
    fun animateScrollBy(delta: Float, completion: Continuation<Unit>): Any?
}
