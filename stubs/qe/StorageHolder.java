// Stand-in for the tracker SDK's install storage: the custom device identifiers, loaded from and saved to its store.
package qe;

import id.DeviceIdentifiers;
import qd.Store;

public final class StorageHolder {
    public final Store store;
    public DeviceIdentifiers customDeviceIdentifiers;

    public StorageHolder(Store store) {
        this.store = store;
        customDeviceIdentifiers = store.get("install.custom_device_identifiers");
    }
}
