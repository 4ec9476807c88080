// Stand-in for Compose runtime's MutableState: a holder of one observable value.
package j0;

public final class MutableState<T> {
    /**
     * Plain field with no snapshot tracking, unlike Compose.
     */
    public T value;

    public MutableState(T value) {
        this.value = value;
    }
}
