// Stand-in for kotlinx.coroutines' FlowCollector in the form the code implements it: emit with an explicit continuation.
package bn

import kotlin.coroutines.Continuation

interface FlowCollector<T> {
    /** Takes one value; answers COROUTINE_SUSPENDED when it suspends. */
    fun emit(value: T, completion: Continuation<*>): Any?
}
