// Stand-in for AndroidX core's typeface factory: it makes a typeface from a fetched font's file.
package w;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

public final class d_2 {
    /** The factory in use. */
    public static Impl a = new Impl();

    private d_2() {
    }

    public static class Impl {
        /** The first font's typeface, or null when its file is missing. */
        public Typeface n(Context context, B.l_2[] fonts, int style) {
            // This stub ignores style and takes the first font; AndroidX picks the closest
            // matching font.
            if (fonts.length == 0 || fonts[0].a == null || fonts[0].a.getPath() == null) {
                return null;
            }
            File file = new File(fonts[0].a.getPath());
            return file.isFile() ? Typeface.createFromFile(file) : null;
        }
    }
}
