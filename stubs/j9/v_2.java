// Stand-in for Tink's AesGcmSivParameters.Builder: key size (16 or 32 bytes) and variant.
package j9;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class v_2 {
    private Integer keySizeBytes;
    /** variant */
    public Variant t = Variant.NO_PREFIX;

    public v_2(Object unused) {
    }

    /** setKeySizeBytes */
    public v_2 b(int size) throws InvalidAlgorithmParameterException {
        if (size != 16 && size != 32) {
            throw new InvalidAlgorithmParameterException("Invalid key size " + size + "; acceptable values have 16 or 32 bytes.");
        }
        keySizeBytes = size;
        return this;
    }

    /** build */
    public Parameters c() throws GeneralSecurityException {
        if (keySizeBytes == null || t == null) {
            throw new GeneralSecurityException("Key size or variant is not set");
        }
        return new Parameters(keySizeBytes, t);
    }

    public enum Variant {
        TINK, CRUNCHY, NO_PREFIX
    }

    /** AesGcmSivParameters */
    public static final class Parameters {
        public final int a;
        public final Variant b;

        Parameters(int keySizeBytes, Variant variant) {
            a = keySizeBytes;
            b = variant;
        }
    }
}
