package unnamed

private open class ChannelFlowBlock<T>(
    private val block: suspend FlowCollector2<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Always throws AbstractMethodError, so this flow cannot be copied with new settings.
     */
    override fun createCopy(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        throw AbstractMethodError()

    /**
     * Runs the block with the collector as its receiver on each collection.
     */
    override suspend fun collectTo(collector: FlowCollector2<T>) = collector.block()

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
