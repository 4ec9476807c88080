// Stand-in for a shrinker-merged static helper host, under the name the code uses: builds a tracker class logger.
package androidx.activity;

import jd.LogContext;
import jd.Logger;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    /** A class logger printing through logger under tag, naming the class; owner is the logger it came from. */
    public static LogContext classLogger(Logger logger, Logger owner, String tag, String name) {
        return new LogContext(logger, tag, name);
    }
}
