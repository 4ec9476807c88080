/*
 * Contract for adding and removing callbacks and reporting whether any are subscribed.
 */
package callbacks;

public interface SubscriptionHub<THandler>
{
	void subscribe(THandler callback);
	
	void unsubscribe(THandler callback);
	
	boolean getHasSubscribers();
}
