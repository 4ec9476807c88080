// Stand-in for OkHttp's HttpUrl: a URL.
package on;

public final class q_2 {
    public final String a;

    public q_2(String url) {
        a = url;
    }
}
