// Stand-in for AndroidX emoji's metadata repository: a typeface and its metadata.
package l1;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class a_2 {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public a_2(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
