/*
 * Runs two in-app checks for one in-app as sibling coroutines of the given scope and returns only
 * when both have finished; the completion handler on the second job also receives the first job
 * and the shown flag.
 */
package unnamed

import cloud.mindbox.mobile_sdk.inapp.domain.models.InApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class InAppCheckCoroutine(
    private val firstSource: Ref.ObjectRef<Any?>,
    private val evaluator: InAppProcessorImpl,
    private val inApp: InApp,
    private val secondSource: Ref.ObjectRef<Any?>,
    private val config: InAppCheckConfig,
    private val shownFlag: Ref.BooleanRef,
    private val clickedFlag: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both jobs start lazily, so neither runs until both exist and the completion handler is
        // attached.
        val first = scope.launch(
            start = CoroutineStart.LAZY,
            block = InAppFirstCheck(firstSource, evaluator, inApp, secondSource, null, 2),
        )
        val second = scope.launch(
            start = CoroutineStart.LAZY,
            block = InAppSecondCheck(inApp, config, shownFlag, clickedFlag, evaluator, null),
        )
        second.invokeOnCompletion(InvokeHandler(first, shownFlag, second, 3))
        val jobs = listOf(first, second)
        for (handle in jobs) {
            handle.start()
        }
        // Joining both keeps invoke suspended until each job has completed.
        jobs.joinAll()
    }
}
