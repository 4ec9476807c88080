// Stand-in for the privacysandbox coroutine adapter's completion handler: resolves the Completer with the Deferred's outcome.
package c4;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public final class DeferredCompletionHandler implements Function1<Throwable, Unit> {
    private final j2.Completer<Object> completer;
    private final Deferred<?> deferred;

    public DeferredCompletionHandler(j2.Completer<Object> completer, Deferred<?> deferred) {
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
