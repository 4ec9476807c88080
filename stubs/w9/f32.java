// Stand-in for Tink's AesGcmSivKey proto message: version (field 1) and key_value (field 3), parsed from protobuf wire format.
package w9;

import java.nio.ByteBuffer;

public final class f32 {
    private final int version;
    private final ByteString keyValue;

    private f32(int version, ByteString keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }

    /** parseFrom */
    public static f32 A(ByteString data, l62 registry) throws j72 {
        ByteBuffer in = ByteBuffer.wrap(data.h());
        int version = 0;
        byte[] key = new byte[0];
        while (in.hasRemaining()) {
            long tag = varint(in);
            int field = (int) (tag >>> 3);
            int wireType = (int) tag & 7;
            if (field == 0) {
                throw new j72("Protocol message contained an invalid tag (zero).");
            }
            if (wireType == 0) {
                long value = varint(in);
                if (field == 1) {
                    version = (int) value;
                }
            } else if (wireType == 2) {
                byte[] bytes = new byte[take(in, varint(in))];
                in.get(bytes);
                if (field == 3) {
                    key = bytes;
                }
            } else if (wireType == 1 || wireType == 5) {
                in.position(in.position() + take(in, wireType == 1 ? 8 : 4));
            } else {
                throw new j72("Protocol message tag had invalid wire type.");
            }
        }
        return new f32(version, new ByteString(key));
    }

    private static int take(ByteBuffer in, long length) throws j72 {
        if (length < 0 || length > in.remaining()) {
            throw new j72("While parsing a protocol message, the input ended unexpectedly.");
        }
        return (int) length;
    }

    private static long varint(ByteBuffer in) throws j72 {
        long result = 0;
        for (int shift = 0; shift < 64 && in.hasRemaining(); shift += 7) {
            byte b = in.get();
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new j72("Protocol message contained a malformed varint.");
    }

    /** getVersion */
    public int x() {
        return version;
    }

    /** getKeyValue */
    public ByteString B() {
        return keyValue;
    }
}
