// Stand-in for an ads-internal component with one action.
package w9;

public interface ef0 {
    void t();
}
