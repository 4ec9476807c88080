// Stand-in for protobuf's ByteString as Tink uses it: an immutable byte sequence.
package w9;

public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** size */
    public int p() {
        return bytes.length;
    }

    /** toByteArray */
    public byte[] h() {
        return bytes.clone();
    }
}
