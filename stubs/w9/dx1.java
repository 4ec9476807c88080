// Stand-in for Tink's AesGcmSivProtoSerialization: its key parser and the output prefix type to variant mapping.
package w9;

import j9.v_2;

public final class dx1 {
    /** the key parser */
    public static final tz1 a_5 = new tz1("type.googleapis.com/google.crypto.tink.AesGcmSivKey");

    private dx1() {
    }

    /** toVariant */
    public static v_2.Variant a(e02.OutputPrefixType outputPrefixType) {
        switch (outputPrefixType) {
            case TINK:
                return v_2.Variant.TINK;
            case CRUNCHY:
            case LEGACY:
                return v_2.Variant.CRUNCHY;
            default:
                return v_2.Variant.NO_PREFIX;
        }
    }
}
