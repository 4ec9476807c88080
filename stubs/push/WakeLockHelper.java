// Stand-in for Firebase Messaging's WakeLockHolder: ends the wakeful handling of an intent (no device wake lock is taken here).
package push;

import android.content.Intent;

public final class WakeLockHelper {
    static final String EXTRA_WAKEFUL = "push.wakeful_intent";

    private WakeLockHelper() {
    }

    public static void completeIntent(Intent intent) {
        intent.removeExtra(EXTRA_WAKEFUL);
    }
}
