// Stand-in for Tink's Key, as the AES-GCM-SIV key the parser builds: parameters, key bytes and ID requirement.
package fm;

public final class f_2 {
    public final j9.v_2.Parameters a;
    public final byte[] b;
    public final Integer c;

    public f_2(j9.v_2.Parameters parameters, byte[] keyBytes, Integer idRequirement) {
        a = parameters;
        b = keyBytes;
        c = idRequirement;
    }
}
