// Stand-in for kotlinx.coroutines' internal ThreadContextKt: installs a context's ThreadContextElements and restores them after.
package dn;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ThreadContextKt {
    public static final Object NO_THREAD_ELEMENTS = new Symbol(0, "NO_THREAD_ELEMENTS");

    private ThreadContextKt() {
    }

    /** How many ThreadContextElements the context holds. */
    public static Object threadContextElements(CoroutineContext context) {
        // Always a count here; kotlinx.coroutines gives the element itself when there is exactly
        // one, and a count only for two or more.
        return elements(context).size();
    }

    /** The elements' old states, or NO_THREAD_ELEMENTS when there are none. */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        if (Integer.valueOf(0).equals(countOrElement)) {
            return NO_THREAD_ELEMENTS;
        }
        List<ThreadContextElement<Object>> elements = elements(context);
        Object[] old = new Object[elements.size()];
        for (int i = 0; i < old.length; i++) {
            old[i] = elements.get(i).updateThreadContext(context);
        }
        return old;
    }

    /** Restores the elements' old states, in reverse order. */
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState == NO_THREAD_ELEMENTS) {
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
