// Stand-in for the HTTP library's response cache: a directory and its size limit.
package http;

import java.io.File;

public final class HttpCache {
    public final File directory;
    public final long maxSize;

    public HttpCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
