/*
 * Keeps one shared Logger created on first request, plus static helpers that format messages and
 * pass them to a LogContext's logger with its tag and extra data.
 */
package diagnostics;

import jd.Logger;
import jd.LogContext;

public final class DiagnosticLog
{
	//region Fields
	public static volatile Logger instance;
	public static final Object lock = new Object();
	//endregion
	
	//region Properties
	// Lazily creates the shared logger, guarded by double-checked locking
	public static Logger getInstance()
	{
		if ( DiagnosticLog.instance == null )
		{
			synchronized ( DiagnosticLog.lock )
			{
				// This second check runs under the lock, so threads that both passed the first
				// check still create only one Logger.
				if ( DiagnosticLog.instance == null )
				{
					DiagnosticLog.instance = new Logger();
				}
			}
		}
		
		return DiagnosticLog.instance;
	}
	//endregion
	
	//region LogContext Footprint
	public static void logInfo(
		final LogContext context,
		final String message )
	{
		// Info messages carry a fixed prefix and use a different level than the two failure
		// helpers below.
		final String s = "Kochava Diagnostic - " + message;
		
		context.logger.log(
			4,
			s,
			context.tag,
			context.extra );
	}
	
	public static void logInvalidParameter(
		final LogContext context,
		final String functionName,
		final String invalidParameter )
	{
		// For example, ("start", "appId") yields "start failure, parameter 'appId' is invalid".
		final String message = functionName + " failure, parameter '" + invalidParameter + "' is invalid";
		
		context.logger.log(
			5,
			message,
			context.tag,
			context.extra );
	}
	
	public static void logFailure(
		final LogContext context,
		final String functionName,
		final String description )
	{
		final String message = functionName + " failure, " + description;
		
		context.logger.log(
			5,
			message,
			context.tag,
			context.extra );
	}
	
	public static void logDiagnostic(
		final LogContext context,
		final String message )
	{
		// Passes only the prefixed text to context.log rather than calling context.logger.log, so
		// the level, tag and extra data are left to LogContext.
		context.log("Kochava Diagnostic - " + message);
	}
	//endregion
}
