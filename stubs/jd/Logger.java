// Stand-in for the tracker SDK's logger: prints to android.util.Log at the level given.
package jd;

import android.util.Log;

public final class Logger {
    /** Level is an android.util.Log priority; extra (the class name) prefixes the message. */
    public void log(int level, String message, Object tag, Object extra) {
        Log.println(level, String.valueOf(tag), extra == null ? message : extra + ": " + message);
    }
}
