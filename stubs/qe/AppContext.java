// Stand-in for the tracker SDK's profile: consent state, install storage and the payload queues.
package qe;

import rd.PayloadQueue;

public final class AppContext {
    public volatile boolean consentRestricted;
    private final StorageHolder storageHolder;
    private final PayloadQueue updateQueue = new PayloadQueue();
    private final PayloadQueue identityLinkQueue = new PayloadQueue();

    public AppContext(StorageHolder storageHolder) {
        this.storageHolder = storageHolder;
    }

    public boolean isConsentRestricted() {
        return consentRestricted;
    }

    public StorageHolder getStorageHolder() {
        return storageHolder;
    }

    public PayloadQueue getUpdateQueue() {
        return updateQueue;
    }

    public PayloadQueue getIdentityLinkQueue() {
        return identityLinkQueue;
    }
}
