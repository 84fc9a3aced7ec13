// Stand-in for the Kotlin runtime's boxed unsigned byte.
package unsigned;

/**
 * Not final, unlike Kotlin's UByte value class.
 */
public class UByte {
    public final byte data;

    public UByte(byte data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UByte && ((UByte) other).data == data;
    }

    @Override
    public int hashCode() {
        return data;
    }

    @Override
    public String toString() {
        return Integer.toString(data & 0xFF);
    }
}
