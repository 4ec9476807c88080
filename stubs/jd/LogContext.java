// Stand-in for the tracker SDK's class logger: a logger with the SDK tag and the class name.
package jd;

import android.util.Log;

public final class LogContext {
    public final Logger logger;
    public final Object tag;
    public final Object extra;

    public LogContext(Logger logger, Object tag, Object extra) {
        this.logger = logger;
        this.tag = tag;
        this.extra = extra;
    }

    public void trace(String message) {
        logger.log(Log.VERBOSE, message, tag, extra);
    }

    public void log(String message) {
        logger.log(Log.DEBUG, message, tag, extra);
    }

    public void info(String message) {
        logger.log(Log.INFO, message, tag, extra);
    }
}
