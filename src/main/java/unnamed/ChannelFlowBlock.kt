/*
 * A ChannelFlow whose collection runs the stored producer block on the given ProducerScope, so
 * whatever the block sends goes to that scope's channel.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

private open class ChannelFlowBlock<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Copying is unsupported: every call throws AbstractMethodError, whatever context, capacity or
     * overflow strategy is passed.
     */
    override fun createCopy(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        throw AbstractMethodError()

    override suspend fun collectTo(collector: ProducerScope<T>) = collector.block()

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
