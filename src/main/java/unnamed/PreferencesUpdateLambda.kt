package unnamed

// Копирует значения в новый изменяемый экземпляр и применяет к нему action
private suspend fun PreferencesScope.withMutableCopy(
    action: suspend MutablePreferencesImpl.() -> Unit
) = MutablePreferencesImpl(
    asMap().toMutableMap(),
    false
).also {
    // The action mutates the copy, so the source scope's map stays unchanged.
    it.action()
}

// Замораживает экземпляр, который вернул transform
private suspend fun PreferencesScope.setFrozenAfter(
    transform: suspend PreferencesScope.() -> PreferencesScope
): PreferencesScope = transform().also {
    (it as MutablePreferencesImpl).frozen.delegate.set(true)
}
