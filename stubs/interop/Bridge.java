// Stand-in for a Google library interop interface (no member of it is called): marks a callback.
package interop;

public final class Bridge {
    private Bridge() {
    }

    public interface Callback {
    }
}
