// Stand-in for an ads-internal callback taking one target.
package w9;

public interface zj0 {
    void g(Object target);
}
