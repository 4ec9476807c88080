// Stand-in for Tink's Key, as the AES-GCM-SIV key the parser builds: parameters, key bytes and ID requirement.
package fm;

public final class AesGcmSivKey {
    public final j9.AesGcmSivParametersBuilder.Parameters parameters;
    public final byte[] keyBytes;
    public final Integer idRequirement;

    public AesGcmSivKey(j9.AesGcmSivParametersBuilder.Parameters parameters, byte[] keyBytes, Integer idRequirement) {
        // Unlike Tink, key size and ID requirement go unchecked.
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
