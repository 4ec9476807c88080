// Stand-in for a shrinker-merged host of Tink's SecretBytes.copyFrom: key material copied out of the caller's array.
package t4;

public final class s_2 {
    private s_2() {
    }

    public static byte[] k(byte[] bytes) {
        return bytes.clone();
    }
}
