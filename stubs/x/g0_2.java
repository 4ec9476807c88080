// Stand-in for Compose's internal ScrollConfig: the scroll amount a mouse-wheel event gives.
package x;

public interface g0_2 {
    long b(j1.c_2 scope, j1.k_2 event);
}
