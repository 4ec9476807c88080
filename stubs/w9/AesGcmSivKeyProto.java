// Stand-in for Tink's AesGcmSivKey proto message: version (field 1) and key_value (field 3), parsed from protobuf wire format.
package w9;

import java.nio.ByteBuffer;

public final class AesGcmSivKeyProto {
    private final int version;
    private final ByteString keyValue;

    private AesGcmSivKeyProto(int version, ByteString keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }

    public static AesGcmSivKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        ByteBuffer in = ByteBuffer.wrap(data.toByteArray());
        int version = 0;
        byte[] key = new byte[0];
        while (in.hasRemaining()) {
            long tag = varint(in);
            // Wire types 3 and 4 (groups) reach the error below, while protobuf skips groups in
            // unknown fields.
            int field = (int) (tag >>> 3);
            int wireType = (int) tag & 7;
            if (field == 0) {
                throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
            }
            if (wireType == 0) {
                long value = varint(in);
                if (field == 1) {
                    version = (int) value;
                }
            } else if (wireType == 2) {
                byte[] bytes = new byte[take(in, varint(in))];
                in.get(bytes);
                // Fields other than 1 and 3 are dropped here, whereas protobuf keeps them as
                // unknown fields.
                if (field == 3) {
                    key = bytes;
                }
            } else if (wireType == 1 || wireType == 5) {
                in.position(in.position() + take(in, wireType == 1 ? 8 : 4));
            } else {
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
            }
        }
        return new AesGcmSivKeyProto(version, new ByteString(key));
    }

    private static int take(ByteBuffer in, long length) throws InvalidProtocolBufferException {
        if (length < 0 || length > in.remaining()) {
            throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
        }
        return (int) length;
    }

    private static long varint(ByteBuffer in) throws InvalidProtocolBufferException {
        long result = 0;
        for (int shift = 0; shift < 64 && in.hasRemaining(); shift += 7) {
            byte b = in.get();
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("Protocol message contained a malformed varint.");
    }

    public int getVersion() {
        return version;
    }

    public ByteString getKeyValue() {
        return keyValue;
    }
}
