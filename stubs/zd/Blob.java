// Stand-in for the tracker SDK's data point instance (data sent with payloads), under the name the code uses.
package zd;

import id.DeviceIdentifiers;

public final class Blob {
    public DeviceIdentifiers customDeviceIdentifiers;
}
