// Stand-in for Tink's AesGcmSivParameters.Builder: key size (16 or 32 bytes) and variant.
package j9;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class AesGcmSivParametersBuilder {
    private Integer keySizeBytes;
    public Variant variant = Variant.NO_PREFIX;

    /**
     * The argument is ignored; Tink's builder constructor takes none.
     */
    public AesGcmSivParametersBuilder(Object unused) {
    }

    public AesGcmSivParametersBuilder setKeySizeBytes(int size) throws InvalidAlgorithmParameterException {
        if (size != 16 && size != 32) {
            throw new InvalidAlgorithmParameterException("Invalid key size " + size + "; acceptable values have 16 or 32 bytes.");
        }
        keySizeBytes = size;
        return this;
    }

    public Parameters build() throws GeneralSecurityException {
        if (keySizeBytes == null || variant == null) {
            throw new GeneralSecurityException("Key size or variant is not set");
        }
        return new Parameters(keySizeBytes, variant);
    }

    public enum Variant {
        TINK, CRUNCHY, NO_PREFIX
    }

    /** AesGcmSivParameters */
    public static final class Parameters {
        public final int keySizeBytes;
        public final Variant variant;

        Parameters(int keySizeBytes, Variant variant) {
            this.keySizeBytes = keySizeBytes;
            this.variant = variant;
        }
    }
}
