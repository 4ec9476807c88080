/*
 * A FlagSource whose name and enabled state are set once in the constructor, held in public final
 * fields and returned unchanged.
 */
package flags;

public final class NamedFlag
	implements FlagSource
{
	public final String name;
	public final boolean enabled;
	
	public NamedFlag(
		final String name,
		final boolean enabled)
	{
		this.name = name;
		
		this.enabled = enabled;
	}
	
	@Override
	public final boolean isEnabled()
	{
		return this.enabled;
	}
	
	@Override
	public final String getName()
	{
		return this.name;
	}
}
