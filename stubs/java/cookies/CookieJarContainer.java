// Stand-in for the networking library's cookie jar that an HTTP client keeps its cookies in.
package cookies;

public final class CookieJarContainer {
}
