// Stand-in for the HTTP library's client: it keeps what its builder was given.
package http;

import cookies.CookieJarContainer;

public final class HttpClient {
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final int writeTimeoutMillis;
    public final CookieJarContainer cookieJar;
    public final HttpCache cache;

    public HttpClient(HttpClientBuilder builder) {
        connectTimeoutMillis = builder.connectTimeoutMillis;
        readTimeoutMillis = builder.readTimeoutMillis;
        writeTimeoutMillis = builder.writeTimeoutMillis;
        cookieJar = builder.cookieJar;
        cache = builder.cache;
    }
}
