// Stand-in for Tink's EngineWrapper: gets a JCE engine by algorithm and optional provider.
package w9;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface EngineWrapper {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
