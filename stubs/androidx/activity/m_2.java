// Stand-in for a shrinker-merged static helper host, under the name the code uses: builds a tracker class logger.
package androidx.activity;

import jd.LogContext;
import jd.Logger;

public final class m_2 {
    private m_2() {
    }

    /** A class logger printing through logger under tag, naming the class; owner is the logger it came from. */
    public static LogContext g(Logger logger, Logger owner, String tag, String name) {
        return new LogContext(logger, tag, name);
    }
}
