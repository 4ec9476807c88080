// Stand-in for kotlinx.serialization's internal PrimitiveSerialDescriptor: a serial name and its primitive kind.
package kn;

public final class PrimitiveSerialDescriptor {
    public final String serialName;
    public final PrimitiveKindHolder kind;

    public PrimitiveSerialDescriptor(String serialName, PrimitiveKindHolder kind) {
        this.serialName = serialName;
        this.kind = kind;
    }
}
