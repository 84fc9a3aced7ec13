// Stand-in for the HTTP library's utilities: header seconds and timeout conversion.
package httputil;

import java.util.concurrent.TimeUnit;

public final class HttpUtil {
    public static final byte[] emptyBytes = new byte[0];

    private HttpUtil() {
    }

    /**
     * A header's count of seconds: above Integer.MAX_VALUE gives Integer.MAX_VALUE, below 0 gives
     * 0, and null or a value that is not a whole number (or outside a long) gives defaultValue.
     */
    public static int parseSeconds(int defaultValue, String value) {
        if (value == null) {
            return defaultValue;
        }
        try {
            long seconds = Long.parseLong(value);
            if (seconds > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            return seconds < 0 ? 0 : (int) seconds;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * A timeout in milliseconds, 0 meaning none. Negative, above Integer.MAX_VALUE ms, or a
     * positive timeout that rounds to 0 ms throws IllegalArgumentException.
     */
    public static int toTimeoutMillis(long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalArgumentException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException("timeout too small");
        }
        return (int) millis;
    }
}
