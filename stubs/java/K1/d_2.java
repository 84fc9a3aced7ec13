// Stand-in for AndroidX core's typeface utility: it maps a font file into memory.
package K1;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class d_2 {
    private d_2() {
    }

    /** The file read-only in memory, or null when it can't be opened. */
    public static MappedByteBuffer w(Context context, Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        // Opens the URI path as a file; AndroidX uses the context's content resolver.
        try (FileInputStream in = new FileInputStream(uri.getPath())) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }
}
