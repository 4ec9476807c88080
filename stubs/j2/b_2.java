// Stand-in for androidx.concurrent.futures' CallbackToFutureAdapter.Completer as the code fills it: a tag and the future it resolves.
package j2;

public final class b_2<T> {
    /** tag */
    public Object a;
    /** future */
    public d_2<T> b;

    public boolean set(T value) {
        return b != null && b.t.set(value);
    }

    public boolean setException(Throwable t) {
        return b != null && b.t.m(t);
    }

    public boolean setCancelled() {
        return b != null && b.t.cancel(true);
    }
}
