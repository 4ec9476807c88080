// Stand-in for Firebase Messaging's WithinAppServiceConnection: requests to handle an intent in the app's service.
package push;

import android.content.Intent;

import tasks.Task;

public final class ServiceConnector {
    private ServiceConnector() {
    }

    public static final class BindRequest {
        public final Intent intent;
        /** Completes when the intent has been handled. */
        public final Task completion = new Task();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
