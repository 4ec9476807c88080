// Stand-in for the tracker SDK's timer action listener, under the name the code uses.
package timing;

/** What a timer runs when it fires. */
public interface TimerCallback extends Runnable {
}
