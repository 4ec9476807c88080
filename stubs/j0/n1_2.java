// Stand-in for Compose runtime's MutableState: a holder of one observable value.
package j0;

public final class n1_2<T> {
    public T value;

    public n1_2(T value) {
        this.value = value;
    }
}
