// Stand-in for Firebase Messaging's FirebaseMessaging: the auto-init setting its callbacks read.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public final AutoInit g;

    public FirebaseMessaging(boolean autoInitEnabled) {
        this.g = new AutoInit(autoInitEnabled);
    }

    public static final class AutoInit {
        private final boolean enabled;

        AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        /** Whether auto-init is enabled. */
        public boolean b() {
            return enabled;
        }
    }
}
