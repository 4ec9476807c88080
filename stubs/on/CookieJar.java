// Stand-in for OkHttp's CookieJar in the form the code implements it: saves a response's cookies and loads a request's.
package on;

import java.util.List;

public interface CookieJar {
    void saveFromResponse(HttpUrl url, List<?> cookies);

    /**
     * Returns nothing here; OkHttp's loadForRequest returns the request's cookies.
     */
    void loadForRequest(HttpUrl url);
}
