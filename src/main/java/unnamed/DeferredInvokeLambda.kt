/*
 * Suspends on a DeferredBlock and returns whatever value its invoke call produces.
 */
package unnamed

private suspend fun runDeferredBlock(
    block: DeferredBlock
): Any? = block.invoke()
