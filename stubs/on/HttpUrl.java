// Stand-in for OkHttp's HttpUrl: a URL.
package on;

public final class HttpUrl {
    public final String url;

    /**
     * Keeps any string unparsed; OkHttp's HttpUrl parses its input and rejects invalid URLs.
     */
    public HttpUrl(String url) {
        this.url = url;
    }
}
