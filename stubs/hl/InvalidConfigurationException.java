// Stand-in for the camera library's exception for a selected setting outside the range the camera supports.
package hl;

import kotlin.ranges.IntRange;

public final class InvalidConfigurationException extends CameraException {
    public InvalidConfigurationException(Object value, IntRange range) {
        super("Value " + value + " is outside the supported range " + range);
    }
}
