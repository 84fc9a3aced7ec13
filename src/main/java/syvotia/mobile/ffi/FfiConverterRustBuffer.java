/*
 * Specializes FfiConverter for types that always travel as a whole serialized buffer. lift and
 * lower default to the whole-buffer paths, so an implementation supplies only read, write and
 * allocationSize_I7RO_PI. DefaultImpls forwards to FfiConverter.DefaultImpls, so lifting here
 * still frees the buffer and rejects leftover bytes.
 */
package syvotia.mobile.ffi;

/** A converter whose values cross the boundary as a serialized RustBuffer. */
public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
    @Override
    default KotlinType lift(RustBuffer.ByValue value) {
        return liftFromRustBuffer(value);
    }

    @Override
    default RustBuffer.ByValue lower(KotlinType value) {
        return lowerIntoRustBuffer(value);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <K> K lift(FfiConverterRustBuffer<K> converter, RustBuffer.ByValue value) {
            return converter.liftFromRustBuffer(value);
        }

        public static <K> RustBuffer.ByValue lower(FfiConverterRustBuffer<K> converter, K value) {
            return converter.lowerIntoRustBuffer(value);
        }

        public static <K> K liftFromRustBuffer(FfiConverterRustBuffer<K> converter, RustBuffer.ByValue rbuf) {
            return FfiConverter.DefaultImpls.liftFromRustBuffer(converter, rbuf);
        }

        public static <K> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<K> converter, K value) {
            return FfiConverter.DefaultImpls.lowerIntoRustBuffer(converter, value);
        }
    }
}
