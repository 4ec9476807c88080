/*
 * Contract for a named toggle that reports its enabled state, with the same shape as FlagSource.
 */
package flags;

public interface ToggleSource
{
	boolean isEnabled();
	
	String getName();
}
