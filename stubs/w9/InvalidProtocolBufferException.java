// Stand-in for protobuf's InvalidProtocolBufferException: malformed wire-format data.
package w9;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
