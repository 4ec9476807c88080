// Stand-in for Tink's AesGcmSivKey.Builder: checks the key bytes against the parameters and the ID requirement against the variant.
package w9;

import j9.AesGcmSivParametersBuilder;
import java.security.GeneralSecurityException;

public final class AesGcmSivKeyBuilder {
    public AesGcmSivParametersBuilder.Parameters parameters;
    public byte[] keyBytes;
    public Integer idRequirement;

    public fm.AesGcmSivKey build() throws GeneralSecurityException {
        if (parameters == null || keyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (parameters.keySizeBytes != keyBytes.length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if ((parameters.variant == AesGcmSivParametersBuilder.Variant.NO_PREFIX) != (idRequirement == null)) {
            throw new GeneralSecurityException("ID requirement must be set exactly when the variant has a prefix");
        }
        return new fm.AesGcmSivKey(parameters, keyBytes, idRequirement);
    }
}
