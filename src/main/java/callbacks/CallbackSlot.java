/*
 * Contract for holding a callback and reporting whether one is set.
 */
package callbacks;

public interface CallbackSlot<THandler>
{
	void set(THandler callback);
	
	boolean getHasCallback();
}
