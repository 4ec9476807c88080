// Stand-in for an ads-internal failure callback.
package w9;

public interface az1 {
    void m(Throwable e);
}
