package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

/**
 * Sentinel for "no value yet", distinct from null.
 */
@JvmField
internal val UNDEFINED = Symbol("NO_VALUE")

/**
 * Wraps this flow in a [ChannelFlowOperator] unless capacity and overflow strategy leave it unchanged.
 */
internal fun <T> Flow<T>.ensureChannelFlow(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
): Flow<T> {
    // capacity 0 or -3 with SUSPEND: return the flow itself
    if ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) {
        return this
    }
    // Any other capacity, or a non-SUSPEND strategy, is wrapped with the given context.
    return ChannelFlowOperator(this, context, capacity, onBufferOverflow)
}
