// Stand-in for androidx.concurrent.futures' internal SafeFuture: the ListenableFuture a Completer resolves, backed by its delegate t.
package j2;

import androidx.concurrent.futures.AbstractResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class d_2<T> implements ListenableFuture<T> {
    private final b_2<T> completer;
    public final Delegate t = new Delegate();

    public d_2(b_2<T> completer) {
        this.completer = completer;
    }

    public final class Delegate extends AbstractResolvableFuture<T> {
        @Override
        public boolean set(T value) {
            return super.set(value);
        }

        /** setException */
        public boolean m(Throwable t) {
            return setException(t);
        }

        @Override
        protected String pendingToString() {
            return "tag=[" + completer.a + "]";
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        t.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return t.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return t.isCancelled();
    }

    @Override
    public boolean isDone() {
        return t.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return t.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return t.get(timeout, unit);
    }
}
