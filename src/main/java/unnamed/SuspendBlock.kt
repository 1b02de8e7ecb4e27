package unnamed

/** Reads the stored value and its version; if the stored data is corrupt, the held value is written back instead. */
public fun runIntRefBlock(data: IntRef, dataStore: Processor, version: MutableInt): suspend () -> Unit = {
    try {
        data.value = dataStore.readData()
        version.value = dataStore.versionSource().currentVersion()
    } catch (ex: CorruptionException) {
        // The failed read never assigned data.value, so its earlier value is written back. The
        // version becomes what the write returns.
        version.value = dataStore.writeData(data.value, true)
    }
}

/** Transforms the current value in [owner] and writes the result back when it differs from the current value. */
public fun runResultBlock(dataStore: Processor, owner: ContextElement, function: suspend (Any?) -> Any?): suspend () -> Any? = {
    val current = dataStore.readDataOrRecover(true)
    val result = ContextRunner.runWithContext(owner) { function(current.value) }
    val resultHash = current.value?.hashCode() ?: 0
    check(resultHash == current.valueHash) {
        ("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }
    if (current.value != result) {
        // An equal result causes no write, so an unchanged transform leaves storage untouched.
        dataStore.writeData(result, true)
    }
    result
}
