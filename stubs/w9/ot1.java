// Stand-in for an ads-internal callback taking one target.
package w9;

public interface ot1 {
    void e(Object target);
}
