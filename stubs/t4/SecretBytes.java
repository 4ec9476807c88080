// Stand-in for a shrinker-merged host of Tink's SecretBytes.copyFrom: key material copied out of the caller's array.
package t4;

public final class SecretBytes {
    private SecretBytes() {
    }

    public static byte[] copyFrom(byte[] bytes) {
        // Returns a plain array copy; Tink wraps the copy in a SecretBytes that needs an access
        // token to read.
        return bytes.clone();
    }
}
