// Stand-in for Tink's ProtoKeySerialization: a key as type URL, serialized proto value, output prefix type and ID requirement.
package w9;

public final class e02 implements j02 {
    /** typeUrl */
    public final String a;
    /** value */
    public final ByteString c;
    /** outputPrefixType */
    public final OutputPrefixType e;
    /** idRequirement */
    public final Integer f;

    public e02(String typeUrl, ByteString value, OutputPrefixType outputPrefixType, Integer idRequirement) {
        a = typeUrl;
        c = value;
        e = outputPrefixType;
        f = idRequirement;
    }

    public enum OutputPrefixType {
        TINK, LEGACY, RAW, CRUNCHY
    }
}
