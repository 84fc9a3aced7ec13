// Stand-in for the I/O library's segmented byte buffer: its bytes are the segments in order.
package bytes;

import java.util.List;

public final class DataBuffer {
    final List<byte[]> segments;
    /** The byte count of all segments. */
    public final long size;

    public DataBuffer(byte[]... segments) {
        this.segments = List.of(segments);
        long total = 0;
        for (byte[] segment : segments) {
            total += segment.length;
        }
        this.size = total;
    }
}
