/*
 * Puts the platform cleaner and JNA's cleaner behind one interface, so native wrappers such as
 * JsonService register their release task without knowing which one is in use.
 */
package syvotia.mobile.ffi

/** Runs a clean-up task once its object is unreachable, or earlier through clean(). */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): Cleanable

    /**
     * Empty, but used as the receiver that UniffiLib.CLEANER hands to Db_serviceKt.create.
     */
    companion object
}

internal class JavaLangRefCleaner : UniffiCleaner {
    private val cleaner = java.lang.ref.Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
        val cleanable = cleaner.register(value, cleanUpTask)
        return object : UniffiCleaner.Cleanable {
            // The underlying Cleanable runs the task at most once, whether from clean() or after
            // collection.
            override fun clean() = cleanable.clean()
        }
    }
}

internal class UniffiJnaCleaner : UniffiCleaner {
    private val cleaner = com.sun.jna.internal.Cleaner.getCleaner()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
        val cleanable = cleaner.register(value, cleanUpTask)
        return object : UniffiCleaner.Cleanable {
            override fun clean() = cleanable.clean()
        }
    }
}
