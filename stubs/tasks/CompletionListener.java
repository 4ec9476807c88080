// Stand-in for Google Play services' OnCompleteListener: told when a task completes.
package tasks;

public interface CompletionListener {
    void onComplete(Task task);
}
