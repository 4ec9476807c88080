// Stand-in for Firebase Messaging's FirebaseMessaging: the auto-init setting its callbacks read.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public final AutoInit autoInit;

    public FirebaseMessaging(boolean autoInitEnabled) {
        this.autoInit = new AutoInit(autoInitEnabled);
    }

    public static final class AutoInit {
        private final boolean enabled;

        AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        /** Whether auto-init is enabled. */
        public boolean isEnabled() {
            return enabled;
        }
    }
}
