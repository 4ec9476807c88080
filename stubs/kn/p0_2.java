// Stand-in for kotlinx.serialization's internal wrapper of a primitive descriptor's kind.
package kn;

public final class p0_2 {
    public final hn.b_2 a;

    public p0_2(hn.b_2 kind) {
        a = kind;
    }
}
