// Stand-in for an ads-internal component with one action.
package w9;

public interface bi0 {
    void t();
}
