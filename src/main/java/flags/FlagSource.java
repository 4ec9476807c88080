/*
 * Contract for a named flag that reports whether it is enabled.
 */
package flags;

public interface FlagSource
{
	boolean isEnabled();
	
	String getName();
}
