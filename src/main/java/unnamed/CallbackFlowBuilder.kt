package unnamed

/**
 * Channel flow that runs [block] on the producer scope and requires the scope's
 * channel to be closed once the block has returned.
 */
class CallbackFlowBuilder<T>(
    @JvmField val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    @JvmField val blockCopy = block

    /**
     * Operators that change context, capacity or overflow rebuild the flow here, carrying over the
     * same block.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CallbackFlowBuilder(blockCopy, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        block(scope)
        // After the block is completed we must not leave the channel open to avoid resource leaks.
        if (!(scope as ProducerCoroutine<*>).channel.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details."
            )
        }
    }

    override fun toString(): String =
        "block[$block] -> ${super.toString()}"
}
