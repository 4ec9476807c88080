// Stand-in for protobuf's InvalidProtocolBufferException: malformed wire-format data.
package w9;

import java.io.IOException;

public class j72 extends IOException {
    public j72(String message) {
        super(message);
    }
}
