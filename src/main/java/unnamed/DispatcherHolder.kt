/*
 * Static access to the main, default and IO coroutine dispatchers, taken from their holder
 * objects.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * 线程切换管理
 */
internal object DispatcherHolder {

    /**
     * Read from MainDispatcherHolder on each access rather than stored when the object
     * initializes, unlike default and io.
     */
    @JvmStatic
    val main: MainCoroutineDispatcher
        get() = MainDispatcherHolder.main

    private val defaultDispatcher: CoroutineDispatcher = DefaultDispatcherHolder.instance

    @JvmStatic
    val default: CoroutineDispatcher
        get() = defaultDispatcher

    private val unconfinedDispatcher: CoroutineDispatcher = UnconfinedDispatcherHolder.instance

    private val ioDispatcher: CoroutineDispatcher = IoDispatcherHolder.instance

    @JvmStatic
    val io: CoroutineDispatcher
        get() = ioDispatcher


}
