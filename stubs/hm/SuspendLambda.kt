// Stand-in for Kotlin's internal SuspendLambda: a suspend lambda's state machine; resumed, it runs invokeSuspend and resumes its completion with the result.
package hm

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

abstract class SuspendLambda(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?>, CoroutineStackFrame {
    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /** Takes the result in its raw form: the value, or a failure that b1.Results.throwOnFailure throws. */
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override val callerFrame: CoroutineStackFrame?
        get() = completion as? CoroutineStackFrame

    /**
     * Kotlin derives this from DebugMetadata; always null here.
     */
    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.fold({ it }, { b1.Results.createFailure(it) }))
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Kotlin loops up completion chains here instead of recursing, and releases the
        // intercepted continuation.
        completion!!.resumeWith(outcome)
    }
}
