// Stand-in for OkHttp's CookieJar in the form the code implements it: saves a response's cookies and loads a request's.
package on;

import java.util.List;

public interface k_2 {
    /** saveFromResponse */
    void h(q_2 url, List<?> cookies);

    /** loadForRequest */
    void i(q_2 url);
}
