// Stand-in for androidx.concurrent.futures' internal SafeFuture: the ListenableFuture a Completer resolves, backed by its delegate t.
package j2;

import androidx.concurrent.futures.AbstractResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SafeFuture<T> implements ListenableFuture<T> {
    /**
     * Strong reference; androidx holds the completer weakly so it can be collected.
     */
    private final Completer<T> completer;
    public final Delegate delegate = new Delegate();

    public SafeFuture(Completer<T> completer) {
        this.completer = completer;
    }

    public final class Delegate extends AbstractResolvableFuture<T> {
        @Override
        public boolean set(T value) {
            return super.set(value);
        }

        @Override
        public boolean setException(Throwable t) {
            return super.setException(t);
        }

        @Override
        protected String pendingToString() {
            return "tag=[" + completer.tag + "]";
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Unlike androidx, a successful cancel does not fire the completer's cancellation
        // listeners.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
