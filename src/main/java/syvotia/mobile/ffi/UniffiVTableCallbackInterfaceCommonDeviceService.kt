/*
 * Describes to JNA a native structure of nine nullable entries: one for each device-service
 * operation, followed by uniffiFree. The base class uses JNA's default passing rules, while the
 * nested UniffiByValue carries the same fields and is passed by value. uniffiSetValue fills an
 * existing instance from another one, so an instance that is already allocated can take new
 * entries without being replaced.
 */
package syvotia.mobile.ffi

import com.sun.jna.Structure

/**
 * JNA lays out the fields in exactly this order. Each name must match a property below, and the
 * sequence must match what the native side reads. Renaming an entry, or moving one, shifts every
 * later slot.
 */
@Structure.FieldOrder(
    "appHomeDir",
    "appGroupHomeDir",
    "cacheDir",
    "tempDir",
    "uriToFileName",
    "uriToFileInfo",
    "loadLanguageTranslation",
    "loadResourceWordlist",
    "uniffiFree"
)
/**
 * Every field uses JvmField because JNA reads and writes public fields by reflection. Each field
 * defaults to null, so an empty instance can be built first and filled later.
 */
open class UniffiVTableCallbackInterfaceCommonDeviceService(
    @JvmField var appHomeDir: UniffiCallbackInterfaceCommonDeviceServiceMethod0? = null,
    @JvmField var appGroupHomeDir: UniffiCallbackInterfaceCommonDeviceServiceMethod1? = null,
    @JvmField var cacheDir: UniffiCallbackInterfaceCommonDeviceServiceMethod2? = null,
    @JvmField var tempDir: UniffiCallbackInterfaceCommonDeviceServiceMethod3? = null,
    @JvmField var uriToFileName: UniffiCallbackInterfaceCommonDeviceServiceMethod4? = null,
    @JvmField var uriToFileInfo: UniffiCallbackInterfaceCommonDeviceServiceMethod5? = null,
    @JvmField var loadLanguageTranslation: UniffiCallbackInterfaceCommonDeviceServiceMethod6? = null,
    @JvmField var loadResourceWordlist: UniffiCallbackInterfaceCommonDeviceServiceMethod7? = null,
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * Passes every constructor argument straight to the base class, so both forms have the same
     * layout and differ only in the ByValue marker.
     */
    class UniffiByValue(
        appHomeDir: UniffiCallbackInterfaceCommonDeviceServiceMethod0? = null,
        appGroupHomeDir: UniffiCallbackInterfaceCommonDeviceServiceMethod1? = null,
        cacheDir: UniffiCallbackInterfaceCommonDeviceServiceMethod2? = null,
        tempDir: UniffiCallbackInterfaceCommonDeviceServiceMethod3? = null,
        uriToFileName: UniffiCallbackInterfaceCommonDeviceServiceMethod4? = null,
        uriToFileInfo: UniffiCallbackInterfaceCommonDeviceServiceMethod5? = null,
        loadLanguageTranslation: UniffiCallbackInterfaceCommonDeviceServiceMethod6? = null,
        loadResourceWordlist: UniffiCallbackInterfaceCommonDeviceServiceMethod7? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,

        ) : UniffiVTableCallbackInterfaceCommonDeviceService(
        appHomeDir,
        appGroupHomeDir,
        cacheDir,
        tempDir,
        uriToFileName,
        uriToFileInfo,
        loadLanguageTranslation,
        loadResourceWordlist,
        uniffiFree
    ),
        Structure.ByValue

    /**
     * Copies all nine references, uniffiFree included, so this instance and other share the same
     * objects afterward; nothing is cloned.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceCommonDeviceService) {
        appHomeDir = other.appHomeDir
        appGroupHomeDir = other.appGroupHomeDir
        cacheDir = other.cacheDir
        tempDir = other.tempDir
        uriToFileName = other.uriToFileName
        uriToFileInfo = other.uriToFileInfo
        loadLanguageTranslation = other.loadLanguageTranslation
        loadResourceWordlist = other.loadResourceWordlist
        uniffiFree = other.uniffiFree
    }
}
