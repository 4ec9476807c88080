// Stand-in for Tink's AesGcmSivProtoSerialization: its key parser and the output prefix type to variant mapping.
package w9;

import j9.AesGcmSivParametersBuilder;

public final class AesGcmSivProtoSerialization {
    /**
     * Keeps only the type URL; Tink's KeyParser also holds the parsing function and serialization
     * class.
     */
    public static final KeyParser KEY_PARSER = new KeyParser("type.googleapis.com/google.crypto.tink.AesGcmSivKey");

    private AesGcmSivProtoSerialization() {
    }

    public static AesGcmSivParametersBuilder.Variant toVariant(ProtoKeySerialization.OutputPrefixType outputPrefixType) {
        switch (outputPrefixType) {
            case TINK:
                return AesGcmSivParametersBuilder.Variant.TINK;
            case CRUNCHY:
            case LEGACY:
                return AesGcmSivParametersBuilder.Variant.CRUNCHY;
            default:
                return AesGcmSivParametersBuilder.Variant.NO_PREFIX;
        }
    }
}
