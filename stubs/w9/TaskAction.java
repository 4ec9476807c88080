// Stand-in for the tracker SDK's task action, under the name the code uses: holds the result of the job action it ran.
package w9;

public final class TaskAction {
    public Object result;
}
