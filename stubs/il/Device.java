// Stand-in for the camera library's device holder: the camera device that is selected once it opens.
package il;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class Device {
    public CompletableDeferred<CameraDevice> selectedCamera = CompletableDeferredKt.CompletableDeferred(null);
}
