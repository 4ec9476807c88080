// Stand-in for Tink's KeyParser.KeyParsingFunction: parses a serialization into a key.
package w9;

import java.security.GeneralSecurityException;

public interface KeyParsingFunction {
    fm.AesGcmSivKey parseKey(Serialization serialization) throws GeneralSecurityException;
}
