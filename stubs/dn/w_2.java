// Stand-in for kotlinx.coroutines' internal ThreadContextKt: installs a context's ThreadContextElements and restores them after.
package dn;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class w_2 {
    /** NO_THREAD_ELEMENTS */
    public static final Object a_5 = new androidx.lifecycle.s_2(0, "NO_THREAD_ELEMENTS");

    private w_2() {
    }

    /** threadContextElements: how many the context holds. */
    public static Object b(CoroutineContext context) {
        return elements(context).size();
    }

    /** updateThreadContext: the elements' old states, or a_5 when there are none. */
    public static Object c(CoroutineContext context, Object countOrElement) {
        if (Integer.valueOf(0).equals(countOrElement)) {
            return a_5;
        }
        List<ThreadContextElement<Object>> elements = elements(context);
        Object[] old = new Object[elements.size()];
        for (int i = 0; i < old.length; i++) {
            old[i] = elements.get(i).updateThreadContext(context);
        }
        return old;
    }

    /** restoreThreadContext, in reverse order. */
    public static void a(CoroutineContext context, Object oldState) {
        if (oldState == a_5) {
            return;
        }
        Object[] old = (Object[]) oldState;
        List<ThreadContextElement<Object>> elements = elements(context);
        for (int i = old.length - 1; i >= 0; i--) {
            elements.get(i).restoreThreadContext(context, old[i]);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<ThreadContextElement<Object>> elements(CoroutineContext context) {
        return context.fold(new ArrayList<ThreadContextElement<Object>>(), (list, element) -> {
            if (element instanceof ThreadContextElement) {
                list.add((ThreadContextElement<Object>) element);
            }
            return list;
        });
    }
}
