/*
 * Tests of Kotlin coroutine continuation classes, driven directly from Java. The completion
 * continuation records every result it is resumed with. A fake LazyLayoutSemanticState records
 * each scroll call and suspends by keeping the caller's continuation in pending. A test can then
 * finish that action later by resuming pending by hand, with a value or a failure.
 */
package lazylayout;

import static org.junit.Assert.*;

import j0.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContinuationsTest {
    private final List<Object> results = new ArrayList<>();
    private final List<Object> calls = new ArrayList<>();
    /**
     * The continuation of the last fake scroll call; resuming it lets the suspended action finish
     * and reach completion.
     */
    private Continuation<? super Unit> pending;

    private final Continuation<Object> completion = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    };

    private final LazyLayoutSemanticState state = new LazyLayoutSemanticState() {
        @Override
        public Object scrollToItem(int index, Continuation<? super Unit> c) {
            calls.add(index);
            pending = c;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }

        @Override
        public Object animateScrollBy(float delta, Continuation<? super Unit> c) {
            calls.add(delta);
            pending = c;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
    };

    private IntRange nearest(int first, int window, int extra) {
        MutableState<IntRange> range = new MutableState<>(null);
        // The block must finish without suspending, returning Unit; the computed range is then
        // read from the MutableState it wrote.
        Object done = new NearestItemsRangeContinuation(() -> first, () -> window, () -> extra, range, completion)
                .invoke(GlobalScope.INSTANCE, completion);
        assertSame(Unit.INSTANCE, done);
        return range.value;
    }

    @Test
    public void nearestItemsRangeSpansTheWindowPlusExtraItems() {
        // 15..34 is 20 items, the window of 10 plus 5 extra on each side. Near the start, 0..14 is
        // 15 items with the lower side cut off at 0.
        assertEquals(new IntRange(15, 34), nearest(23, 10, 5));
        assertEquals(new IntRange(0, 14), nearest(2, 10, 5));
    }

    @Test
    public void scrollActionsResumeTheirCompletionAfterSuspending() {
        Object first = new ScrollByActionContinuation(state, 4f, completion).invoke(GlobalScope.INSTANCE, completion);
        // Each scroll action first returns COROUTINE_SUSPENDED; completion receives nothing until
        // pending is resumed.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), first);
        pending.resumeWith(Unit.INSTANCE);
        assertEquals(List.of(Unit.INSTANCE), results);

        new ScrollToIndexActionContinuation(state, 7, completion).invoke(GlobalScope.INSTANCE, completion);
        IllegalStateException error = new IllegalStateException("scroll failed");
        // The failure reaches completion as the same exception inside Result.Failure, stored
        // second in results after the first action's Unit.
        pending.resumeWith(ResultKt.createFailure(error));
        assertEquals(List.of(4f, 7), calls);
        assertSame(error, ((Result.Failure) results.get(1)).exception);
    }
}
