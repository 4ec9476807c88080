// Stand-in for Tink's ProtoKeySerialization: a key as type URL, serialized proto value, output prefix type and ID requirement.
package w9;

public final class ProtoKeySerialization implements Serialization {
    public final String typeUrl;
    public final ByteString value;
    public final OutputPrefixType outputPrefixType;
    public final Integer idRequirement;

    public ProtoKeySerialization(String typeUrl, ByteString value, OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    public enum OutputPrefixType {
        /**
         * Lacks Tink's UNKNOWN_PREFIX value, and this constructor skips Tink's ID requirement
         * checks.
         */
        TINK, LEGACY, RAW, CRUNCHY
    }
}
