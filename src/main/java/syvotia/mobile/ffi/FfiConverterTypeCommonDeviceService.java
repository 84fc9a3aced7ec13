/*
 * Singleton converter for CommonDeviceService that takes all of its behaviour from
 * FfiConverterCallbackInterface.
 */
package syvotia.mobile.ffi;

public final class FfiConverterTypeCommonDeviceService extends FfiConverterCallbackInterface<CommonDeviceService> {
    public static final FfiConverterTypeCommonDeviceService INSTANCE = new FfiConverterTypeCommonDeviceService();

    private FfiConverterTypeCommonDeviceService() {
    }
}
