package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs [Loader.load] for the given params in mode 0. */
internal fun Loader.loadModeZero(params: LoadParams): suspend CoroutineScope.() -> LoadResult =
    { load(params, 0) }

/** Coroutine block that runs [Loader.load] for the given params in mode 1. */
internal fun Loader.loadModeOne(params: LoadParams): suspend CoroutineScope.() -> Any? =
    { load(params, 1) }
