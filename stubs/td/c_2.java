// Stand-in for the tracker SDK's task-completed listener, under the name the code uses.
package td;

public interface c_2 {
    void c();
}
