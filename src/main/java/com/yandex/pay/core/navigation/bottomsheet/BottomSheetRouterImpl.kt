/*
 * Turns router calls into lists of BottomSheetCommand and hands them to whichever
 * BottomSheetNavigator is attached. Flow keys are resolved to start routes through the destination
 * map, and each list is applied on mainScope in a launched coroutine. While no navigator is
 * attached, lists wait in pendingCommands and are replayed in arrival order once setNavigator is
 * called.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.os.Bundle
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

internal class BottomSheetRouterImpl(
    private val coroutineScopes: CoroutineScopes,
    private val destination: Map<Class<out FeaturesGraph>, FeaturesGraph>,
) : BottomSheetRouter, NavigatorHolder<BottomSheetNavigator> {
    private var navigator: BottomSheetNavigator? = null
    /**
     * Each element is one call's command list, kept whole so that related commands are applied
     * together.
     */
    private val pendingCommands = mutableListOf<List<BottomSheetCommand>>()

    override fun setNavigator(navigator: BottomSheetNavigator) {
        this.navigator = navigator
        // Replays queued lists directly within this call, oldest first, then empties the queue so
        // none is applied twice.
        pendingCommands.forEach { commands ->
            applyCommandsOnMain(commands)
        }
        pendingCommands.clear()
    }

    override fun removeNavigator() {
        // Later commands are queued again until a navigator is set.
        this.navigator = null
    }

    override fun navToFlow(
        key: Class<out FeaturesGraph>,
        arg: String?,
        navOptions: NavOptions?,
        args: Map<String, NavigationArg<*>>
    ) {
        // A key absent from the destination map makes the call a no-op.
        val graph = destination[key] ?: return
        // The args parameter is forwarded into this command.
        val command = listOf(
            BottomSheetCommand.NavToGraph(
                rootLink = graph.startRoute,
                arg = arg,
                navOptions = navOptions,
                args = args,
            )
        )
        executeCommands(command)
    }

    override fun navToLocal(id: Int, bundle: Bundle?, navOptions: NavOptions?) {
        val command = listOf(
            BottomSheetCommand.NavLocal(
                id = id,
                bundle = bundle,
                navOptions = navOptions,
            )
        )
        executeCommands(command)
    }

    override fun newRootChainFlow(
        key: Class<out FeaturesGraph>,
        args: Map<String, String>,
        navOptions: NavOptions?
    ) {
        val graph = destination[key] ?: return
        val command = listOf(
            BottomSheetCommand.NewRootChain(
                rootLink = graph.startRoute,
                args = args,
                navOptions = navOptions,
            )
        )
        executeCommands(command)
    }

    override fun restartFlow(key: Class<out FeaturesGraph>, navOptions: NavOptions?) {
        // An unknown key means no command; the RestartFlow handler chooses pop options when
        // navOptions is null.
        val startRoute = destination[key]?.startRoute ?: return
        val command = listOf(BottomSheetCommand.RestartFlow(startRoute, navOptions))
        executeCommands(command)
    }

    override fun navToScreenRoute(screenRoute: ScreenRoute) {
        // The route is used as rootLink directly, without a destination lookup.
        val command = listOf(
            BottomSheetCommand.NavToGraph(
                screenRoute.route,
                navOptions = screenRoute.navOptions,
                args = screenRoute.args,
            )
        )
        executeCommands(command)
    }

    override fun closeBottomSheet() {
        val command = listOf(BottomSheetCommand.CloseBottomSheet)
        executeCommands(command)
    }

    override fun closeBottomSheetWithResult(result: BottomSheetResult) {
        // The result is dispatched before the dismissal because the navigator applies a list in
        // order.
        val command = listOf(
            BottomSheetCommand.DispatchResult(result),
            BottomSheetCommand.CloseBottomSheet,
        )
        executeCommands(command)
    }

    override fun backToScreen(id: Int) {
        val command = listOf(BottomSheetCommand.BackToScreen(id))
        executeCommands(command)
    }

    override fun goBack() {
        val command = listOf(BottomSheetCommand.Back)
        executeCommands(command)
    }

    private fun executeCommands(commands: List<BottomSheetCommand>) {
        // Commands run later in a launched coroutine, not within the calling function.
        coroutineScopes.mainScope.launch {
            applyCommandsOnMain(commands)
        }
    }

    private fun applyCommandsOnMain(commands: List<BottomSheetCommand>) {
        // navigator is read once into a local so the null check and the call see the same value.
        val nav = navigator
        if (nav != null) {
            nav.applyCommands(commands)
        } else {
            pendingCommands.add(commands)
        }
    }
}
