// Stand-in for the Kotlin runtime's unsigned byte under its shortened name (value in e).
package S3;

import unsigned.UByte;

public final class g_2 extends UByte {
    public final byte e;

    public g_2(byte e) {
        super(e);
        this.e = e;
    }
}
