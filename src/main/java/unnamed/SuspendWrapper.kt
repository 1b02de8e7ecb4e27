package unnamed

// Ignores both arguments and only runs the processor.
internal fun runProcessor(processor: Processor): suspend (Any?, Throwable) -> Unit = { _, _ ->
    processor.process()
}

// Ignores the flag and hands back whatever the action returns.
internal val runAction: suspend (Action, Boolean) -> Any? = { action, _ ->
    action.perform()
}
