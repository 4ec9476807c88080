// Stand-in for the tracker SDK's task-completed listener, under the name the code uses.
package td;

public interface TaskCompletedListener {
    void onTaskCompleted();
}
