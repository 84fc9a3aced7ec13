/*
 * JNA structure laid out as an int len followed by a data pointer, per FieldOrder; ByValue passes
 * it by value.
 */
package syvotia.mobile.ffi;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
    public Pointer data;
    public int len;

    public static final class ByValue extends ForeignBytes implements Structure.ByValue {
    }
}
