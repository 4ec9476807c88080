// Stand-in for the camera library's exception for a setting with no supported value in the camera's range.
package hl;

import kotlin.ranges.IntRange;

public final class UnsupportedConfigurationException extends CameraException {
    public UnsupportedConfigurationException(IntRange range) {
        super("No supported value selected in the range " + range);
    }
}
