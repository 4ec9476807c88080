// Stand-in for kotlinx.serialization's internal wrapper of a primitive descriptor's kind.
package kn;

public final class PrimitiveKindHolder {
    public final hn.PrimitiveKind kind;

    public PrimitiveKindHolder(hn.PrimitiveKind kind) {
        this.kind = kind;
    }
}
