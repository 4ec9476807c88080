// Stand-in for Google Play services' OnSuccessListener: told a task's result.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
