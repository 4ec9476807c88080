// Stand-in for kotlinx.coroutines' FlowCollector in the form the code implements it: emit with an explicit continuation.
package bn

import kotlin.coroutines.Continuation

interface d_2<T> {
    /** emit: takes one value; answers COROUTINE_SUSPENDED when it suspends. */
    fun g(value: T, completion: Continuation<*>): Any?
}
