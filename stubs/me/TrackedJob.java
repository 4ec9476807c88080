// Stand-in for the tracker SDK's payload-queue change listener, under the name the code uses.
package me;

import rd.QueueEvent;

public interface TrackedJob {
    void onEvent(QueueEvent event);
}
