// Stand-in for Tink's KeyParser.KeyParsingFunction: parses a serialization into a key.
package w9;

import java.security.GeneralSecurityException;

public interface d72 {
    fm.f_2 d(j02 serialization) throws GeneralSecurityException;
}
