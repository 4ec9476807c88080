// Stand-in for Compose's internal LazyLayoutSemanticState in the form the code calls it: scroll actions with an explicit continuation.
package lazylayout

import kotlin.coroutines.Continuation

interface c0_2 {
    /** scrollToItem; answers COROUTINE_SUSPENDED when it suspends. */
    fun b(index: Int, completion: Continuation<Unit>): Any?

    /** animateScrollBy; answers COROUTINE_SUSPENDED when it suspends. */
    fun c(delta: Float, completion: Continuation<Unit>): Any?
}
