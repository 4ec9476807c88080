// Stand-in for Google Play services' Continuation: what follows a task.
package ka;

import tasks.Task;

public interface Continuation {
    Object then(Task task);
}
