// Stand-in for the tracker SDK's timer target that goes on to its next step, under the name the code uses.
package steps;

public interface Step {
    void proceed();
}
