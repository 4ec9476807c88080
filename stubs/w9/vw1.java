// Stand-in for Tink's AesGcmSivKey.Builder: checks the key bytes against the parameters and the ID requirement against the variant.
package w9;

import j9.v_2;
import java.security.GeneralSecurityException;

public final class vw1 {
    /** parameters */
    public v_2.Parameters a;
    /** keyBytes */
    public byte[] b;
    /** idRequirement */
    public Integer c;

    /** build */
    public fm.f_2 a() throws GeneralSecurityException {
        if (a == null || b == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (a.a != b.length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if ((a.b == v_2.Variant.NO_PREFIX) != (c == null)) {
            throw new GeneralSecurityException("ID requirement must be set exactly when the variant has a prefix");
        }
        return new fm.f_2(a, b, c);
    }
}
