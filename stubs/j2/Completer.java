// Stand-in for androidx.concurrent.futures' CallbackToFutureAdapter.Completer as the code fills it: a tag and the future it resolves.
package j2;

public final class Completer<T> {
    public Object tag;
    public SafeFuture<T> future;

    public boolean set(T value) {
        // Unlike androidx, success does not clear tag and future.
        return future != null && future.delegate.set(value);
    }

    public boolean setException(Throwable t) {
        return future != null && future.delegate.setException(t);
    }

    public boolean setCancelled() {
        return future != null && future.delegate.cancel(true);
    }
}
