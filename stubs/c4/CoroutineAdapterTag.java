// Stand-in for the privacysandbox coroutine adapter's class that tags a Completer until its handler is registered.
package c4;

public final class CoroutineAdapterTag {
    private CoroutineAdapterTag() {
    }
}
