// Stand-in for kotlinx.serialization's internal PrimitiveSerialDescriptor: a serial name and its primitive kind.
package kn;

public final class o0_2 {
    public final String a;
    public final p0_2 b;

    public o0_2(String serialName, p0_2 kind) {
        a = serialName;
        b = kind;
    }
}
