/*
 * Pushes every element of a ReceiveChannel into a FlowCollector until the channel closes,
 * rethrowing any close cause. When consume is set, the channel is cancelled at the end with
 * whatever failure stopped the loop.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean) {
    ensureActive()
    var cause: Throwable? = null
    try {
        while (true) {
            val result = channel.receiveCatching()
            if (result.isClosed) {
                result.exceptionOrNull()?.let { throw it }
                break
            }
            emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        // Failures from a close cause, from emit, or from cancellation are all kept so that
        // cancelConsumed receives the reason.
        cause = e
        throw e
    } finally {
        if (consume) channel.cancelConsumed(cause)
    }
}

internal suspend fun <T> FlowCollector<T>.emitAllInternal(channel: ReceiveChannel<T>, consume: Boolean) =
    emitAllImpl(channel, consume)

internal suspend fun <T> FlowCollector<T>.emitAllClosing(channel: ReceiveChannel<T>) =
    emitAllImpl(channel, true)
