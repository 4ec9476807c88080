// Stand-in for the tracker SDK's storage-queue change, under the name the code uses.
package rd;

public enum QueueEvent {
    Add, Remove
}
