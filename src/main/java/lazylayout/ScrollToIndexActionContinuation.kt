package lazylayout

@hm.e_2(
    c = "androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsKt\$lazyLayoutSemantics\$1\$scrollToIndexAction\$1\$2",
    f = "LazyLayoutSemantics.kt",
    l = [112],
    m = "invokeSuspend"
)
class ScrollToIndexActionContinuation(
    @JvmField val state: c0_2,
    @JvmField val index: Int,
    completion: fm.d_2<Any?>?
) : hm.i_2(2, completion), nm.p_2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: fm.d_2<*>): fm.d_2<am.z_2> {
        return ScrollToIndexActionContinuation(state, index, completion as fm.d_2<Any?>) as fm.d_2<am.z_2>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as ym.d0_2, completion as fm.d_2<*>) as ScrollToIndexActionContinuation).invokeSuspend(am.z_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = gm.a_2.COROUTINE_SUSPENDED
        val label = this.label
        // Label 1 means the call to state.b suspended, and this run is its resumption.
        if (label != 0) {
            if (label != 1) {
                // Any other label means the state machine was resumed out of order.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            b1.c_2.R(result)
        } else {
            b1.c_2.R(result)
            // Label is set before the call so that a resume after suspension takes the label-1
            // branch.
            this.label = 1
            if (state.b(index, this) === suspended) {
                return suspended
            }
        }
        return am.z_2.a
    }
}
