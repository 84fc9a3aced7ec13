// Stand-in for the I/O library's cursor over a segmented buffer's bytes, segment by segment.
package bytes;

public final class BufferCursor {
    public final DataBuffer buffer;
    /** The buffer offset of data[start], or -1 before the first seek. */
    public long offset = -1;
    /** The segment that holds offset, or null when not positioned on a byte. */
    public byte[] data;
    public int start = -1;
    public int end = -1;

    public BufferCursor(DataBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Moves to offset and gives the bytes readable there: data[start..end) runs to the end of its
     * segment. An offset of -1 or of the buffer's size leaves no data and gives -1; any other
     * offset outside the buffer throws ArrayIndexOutOfBoundsException.
     */
    public int seek(long offset) {
        if (offset < -1 || offset > buffer.size) {
            throw new ArrayIndexOutOfBoundsException("offset=" + offset + " > size=" + buffer.size);
        }
        this.offset = offset;
        if (offset == -1 || offset == buffer.size) {
            data = null;
            start = -1;
            end = -1;
            return -1;
        }
        long segmentOffset = 0;
        for (byte[] segment : buffer.segments) {
            if (offset < segmentOffset + segment.length) {
                data = segment;
                start = (int) (offset - segmentOffset);
                end = segment.length;
                break;
            }
            segmentOffset += segment.length;
        }
        return end - start;
    }
}
