/*
 * Turns each routing call into a one-element list of FullscreenCommand and launches it in
 * coroutineScopes.mainScope. If a navigator is attached, the list goes straight to it; otherwise
 * the list is queued in pendingCommands. setNavigator replays the queued lists in arrival order
 * and then empties the queue. After removeNavigator, new commands queue again until another
 * navigator is set. Flow calls whose graph class has no entry in destination send nothing.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.os.Bundle
import android.os.Parcelable
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.Navigator
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.launch
import androidx.navigation.NavOptions

/**
 * Реализация роутера полноэкранного сценария
 */
public class FullscreenRouterImpl(

    /**
     * Скоупы корутин, в которых выполняются команды
     */
    private val coroutineScopes: CoroutineScopes,

    /**
     * Маппинг класса графа на граф для перехода между сценариями
     */
    private val destination: Map<Class<out FeaturesGraph>, FeaturesGraph>,
) : FullscreenRouter, NavigatorHolder<FullscreenNavigator> {

    /**
     * Null between construction or removeNavigator and the next setNavigator; while null, every
     * batch is queued rather than applied.
     */
    private var navigator: FullscreenNavigator? = null

    // Команды, накопленные, пока навигатор не установлен
    private val pendingCommands = mutableListOf<List<FullscreenCommand>>()

    private fun applyCommandsOnMain(commands: List<FullscreenCommand>) {
        // The field is read once into a local, so the null check and the applyCommands call see
        // the same navigator.
        val navigator: Navigator<FullscreenCommand>? = navigator
        if (navigator == null) {
            pendingCommands.add(commands)
        } else {
            navigator.applyCommands(commands)
        }
    }

    /**
     * Commands run later inside a coroutine on mainScope, not in the caller's frame, so a call
     * returns before its command is applied.
     */
    private fun executeCommands(commands: List<FullscreenCommand>) {
        coroutineScopes.mainScope.launch {
            applyCommandsOnMain(commands)
        }
    }

    public override fun navToFlow(
        key: Class<out FeaturesGraph>,
        arg: String?,
        navOptions: NavOptions?,
        args: Map<String, NavigationArg<*>>,
    ) {
        // A key missing from destination is silently ignored, with no command and no error.
        destination[key]?.let {
            executeCommands(
                listOf(FullscreenCommand.NavToGraph(it.startRoute, arg, navOptions, args)),
            )
        }
    }

    public override fun navToScreenRoute(screenRoute: ScreenRoute) {
        executeCommands(
            listOf(
                FullscreenCommand.NavToGraph(
                    rootLink = screenRoute.route,
                    navOptions = screenRoute.navOptions,
                    args = screenRoute.args,
                ),
            ),
        )
    }

    override fun navToLocal(id: Int, bundle: Bundle?, navOptions: NavOptions?) {
        executeCommands(
            listOf(
                FullscreenCommand.NavLocal(id, bundle, navOptions),
            ),
        )
    }

    override fun restartFlow(key: Class<out FeaturesGraph>, navOptions: NavOptions?) {
        destination[key]?.let {
            executeCommands(
                listOf(FullscreenCommand.RestartFlow(it.startRoute, navOptions)),
            )
        }
    }

    override fun newRootChainFlow(
        key: Class<out FeaturesGraph>,
        args: Map<String, String>,
        navOptions: NavOptions?,
    ) {
        destination[key]?.let {
            executeCommands(
                listOf(FullscreenCommand.NewRootChain(it.startRoute, args, navOptions)),
            )
        }
    }

    override fun backToScreen(id: Int) {
        executeCommands(listOf(FullscreenCommand.BackToScreen(id)))
    }

    /**
     * Passes null as the personalization token; the overload below passes the given one.
     */
    override fun finish(ypayResult: Parcelable) {
        executeCommands(listOf(FullscreenCommand.Finish(ypayResult, null)))
    }

    override fun finish(ypayResult: Parcelable, personalizationToken: String) {
        executeCommands(listOf(FullscreenCommand.Finish(ypayResult, personalizationToken)))
    }

    override fun goBack() {
        executeCommands(listOf(FullscreenCommand.Back))
    }

    override fun setNavigator(navigator: FullscreenNavigator) {
        this.navigator = navigator
        // navigator is assigned first, so each replayed batch is applied directly and never
        // re-added to the list being iterated.
        pendingCommands.forEach {
            applyCommandsOnMain(it)
        }
        // Clearing afterwards keeps a later setNavigator from replaying the same batches twice.
        pendingCommands.clear()
    }

    override fun removeNavigator() {
        // Only detaches; batches already applied stay applied, and later ones accumulate in
        // pendingCommands.
        navigator = null
    }
}
