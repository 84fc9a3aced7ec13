package app.files;

import android.net.Uri;

/**
 * What a content provider tells about a file; each value but the URI may be null.
 */
public final class FileSource {
    public final Uri uri;
    public final String name;
    public final Long size;
    public final String mimeType;
    public final Long lastModified;

    public FileSource(Uri uri, String name, Long size, String mimeType, Long lastModified) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
        this.lastModified = lastModified;
    }

    @Override
    public String toString() {
        return "FileSource(uri=" + this.uri + ", name=" + this.name + ", size=" + this.size + ", mimeType=" + this.mimeType + ", lastModified=" + this.lastModified + ')';
    }
}
