/*
 * Gives this package its own versions of a few coroutine helpers. The dispatcher holders read
 * Dispatchers on every access. Symbol is a printable marker, and there are debug-string extensions
 * and a channel-cancel helper. ChannelFlow builds collection from the public channelFlow, buffer
 * and flowOn operators, and ChannelFlowOperator is its one concrete subclass, relaying an upstream
 * flow. The remaining interfaces and classes declare no behaviour.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

// Small own declarations for the kotlinx-internal names this package's fragments use.

internal object MainDispatcherHolder {
    /**
     * A getter rather than a stored value, so each read returns Dispatchers.Main as it is at that
     * moment.
     */
    val main: MainCoroutineDispatcher get() = Dispatchers.Main
}

/**
 * Same getter pattern as MainDispatcherHolder, for Default; the IO and Unconfined holders below
 * follow it too.
 */
internal object DefaultDispatcherHolder {
    val instance: CoroutineDispatcher get() = Dispatchers.Default
}

internal object IoDispatcherHolder {
    val instance: CoroutineDispatcher get() = Dispatchers.IO
}

internal object UnconfinedDispatcherHolder {
    val instance: CoroutineDispatcher get() = Dispatchers.Unconfined
}

/** A named marker value. */
class Symbol(@JvmField val symbol: String) {
    /**
     * Printed in angle brackets: Symbol("NO_VALUE") shows as <NO_VALUE>.
     */
    override fun toString(): String = "<$symbol>"
}

/**
 * Uses the identity hash rather than hashCode, so an overridden hashCode doesn't change it; an
 * identity hash of 255 gives "ff".
 */
internal val Any.hexAddress: String get() = Integer.toHexString(System.identityHashCode(this))
internal val Any.classSimpleName: String get() = this::class.java.simpleName

/**
 * Throws CancellationException if the collecting coroutine's job is no longer active; otherwise it
 * returns.
 */
internal suspend fun FlowCollector<*>.ensureActive() = currentCoroutineContext().ensureActive()

/** Cancels a consumed channel with the consumer's failure, or plainly when there was none. */
internal fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) =
    cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) } })

interface Cancellable {
    fun cancel()
}

interface ChildHandle

abstract class JobSupport {
    abstract val parentHandle: ChildHandle?
}

internal abstract class JobNode {
    abstract fun removeNode(node: AbstractJobHandle)
}

/** A flow whose values a producer coroutine sends into a channel (-3: the default buffer). */
abstract class ChannelFlow<T>(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow
) : Flow<T> {
    abstract fun createCopy(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T>
    abstract suspend fun collectTo(collector: ProducerScope<T>)

    /**
     * A capacity of -3 becomes Channel.BUFFERED, the library default, and any other value goes to
     * buffer unchanged. flowOn(context) runs the producer, and with it collectTo, in context,
     * while the collector stays in the caller's context.
     */
    override suspend fun collect(collector: FlowCollector<T>) = channelFlow<T> { collectTo(this) }
        .buffer(if (capacity == -3) Channel.BUFFERED else capacity, onBufferOverflow).flowOn(context).collect(collector)
}

/** Sends every value of [flow] into the producer's channel. */
internal class ChannelFlowOperator<T>(
    private val flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * The copy keeps the same upstream flow and takes only the new context, capacity and overflow
     * settings.
     */
    override fun createCopy(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        ChannelFlowOperator(flow, context, capacity, onBufferOverflow)

    /**
     * send can suspend, so upstream waits whenever the producer's channel can't take the value
     * yet.
     */
    override suspend fun collectTo(collector: ProducerScope<T>) = flow.collect { collector.send(it) }
}

/**
 * Holds only the conflated flag; no channel behaviour is defined here.
 */
open class AbstractChannel<E>(@JvmField val conflated: Boolean)
class BufferItem
open class LockFreeLinkedListNode
open class ReferenceEntryBase
class ScopeHandle

interface ScopeState {
    val isActive: Boolean
    val scope: ScopeHandle
}

class PbConfig
class TaskChain
