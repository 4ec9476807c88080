// Stand-in for a shrinker-merged marker class (as kotlinx.coroutines' internal Symbol, e.g. CLOSED): a named constant compared by identity.
package androidx.lifecycle;

public final class s_2 {
    public final int a;
    public final String b;

    public s_2(int kind, String name) {
        a = kind;
        b = name;
    }

    @Override
    public String toString() {
        return "<" + b + ">";
    }
}
