// Stand-in for the HTTP library's client builder: timeouts, cookie jar and cache.
package http;

import java.util.concurrent.TimeUnit;

import cookies.CookieJarContainer;
import httputil.HttpUtil;

public final class HttpClientBuilder {
    /** Timeouts in milliseconds, 10 s until set; 0 means none. */
    public int connectTimeoutMillis = 10_000;
    public int readTimeoutMillis = 10_000;
    public int writeTimeoutMillis = 10_000;
    public CookieJarContainer cookieJar;
    public HttpCache cache;

    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        connectTimeoutMillis = HttpUtil.toTimeoutMillis(timeout, unit);
        return this;
    }

    public HttpClientBuilder writeTimeout(long timeout, TimeUnit unit) {
        writeTimeoutMillis = HttpUtil.toTimeoutMillis(timeout, unit);
        return this;
    }
}
