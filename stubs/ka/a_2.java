// Stand-in for Google Play services' Continuation: what follows a task.
package ka;

import tasks.Task;

public interface a_2 {
    Object h(Task task);
}
