/*
 * Runs lists of FullscreenCommand, in order, against the NavController held in settings. Each
 * command goes to a private handler and is then stored as lastExecutedCommand, which
 * navigateToLocal checks to drop an immediate repeat. The deep-link handlers build a URI from
 * rootLink, navigate to it, and copy the arguments into the new entry's SavedStateHandle.
 * Subclasses supply cancelResult and finish, and popping an empty back stack finishes with
 * cancelResult.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.net.Uri
import android.os.Parcelable
import com.yandex.pay.core.design.R
import com.yandex.pay.core.models.ShortPersonalizationToken
import com.yandex.pay.core.navigation.arguments.toBundle
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

internal abstract class FullscreenNavigatorImpl(
    private val settings: FullscreenNavigatorSettings
) : FullscreenNavigator {

    abstract val cancelResult: Parcelable

    @Volatile
    private var lastExecutedCommand: FullscreenCommand? = null

    override fun applyCommands(commands: List<FullscreenCommand>) {
        commands.forEach { applyCommand(it) }
    }

    private fun applyCommand(command: FullscreenCommand) {
        when (command) {
            is FullscreenCommand.Back -> back()
            is FullscreenCommand.BackToScreen -> backToScreen(command)
            is FullscreenCommand.Finish<*> -> finish(command.result, command.personalizationToken)
            is FullscreenCommand.NavToGraph -> navigateToFlow(command)
            is FullscreenCommand.NavLocal -> navigateToLocal(command)
            is FullscreenCommand.NewRootChain -> newRootChain(command)
            is FullscreenCommand.RestartFlow -> restartFlow(command)
        }
        // This is stored after the handler runs, so navigateToLocal still sees the previous
        // command; storing it first would make every NavLocal equal to itself and get skipped.
        lastExecutedCommand = command
    }

    private fun back() {
        // popBackStack returns false when nothing could be popped, and in that case the flow
        // finishes with cancelResult.
        if (!settings.navController.popBackStack()) {
            onEmptyBackstack()
        }
    }

    private fun backToScreen(command: FullscreenCommand.BackToScreen) {
        settings.navController.popBackStack(command.id, inclusive = false)
    }

    /**
     * With no id, popUpTo is -1 and nothing is popped. With a graph id, that graph is popped
     * inclusively before the navigation. Both cases launch single-top with the ypay slide
     * animators.
     */
    private fun createBaseNavOptions(destinationId: Int? = null): NavOptions {
        return NavOptions(
            true,
            false,
            // -1 means no pop-up destination
            destinationId ?: -1,
            destinationId != null,
            false,
            R.animator.ypay_slide_in_to_left,
            R.animator.ypay_slide_out_to_left,
            R.animator.ypay_slide_in_to_right,
            R.animator.ypay_slide_out_to_right
        )
    }

    private fun getRootGraph(): NavGraph? {
        // Walk up to the topmost graph
        var graph: NavGraph? = settings.navController?.graph
        while (graph?.parent != null) {
            graph = graph.parent
        }
        return graph
    }

    private fun navigateToFlow(command: FullscreenCommand.NavToGraph) {
        val arg = command.arg
        // Example: rootLink "r/" with arg "x" gives "r/x"; a null or empty arg leaves rootLink
        // unchanged.
        val link = if (arg.isNullOrEmpty()) {
            command.rootLink
        } else {
            "${command.rootLink}$arg"
        }

        val navOptions: NavOptions = command.navOptions ?: createBaseNavOptions()

        settings.navController.navigate(
            Uri.parse(link),
            navOptions
        )
        // The arguments are written after navigate, so they reach the newly pushed entry and not
        // the screen that was left.
        settings.navController.currentBackStackEntry?.savedStateHandle?.run {
            val bundle = command.args.toBundle()
            for (key in bundle.keySet()) {
                set(key, bundle[key])
            }
        }
    }

    private fun navigateToLocal(command: FullscreenCommand.NavLocal) {
        // Relies on data-class equality of id, bundle and navOptions, with each compared through
        // its own equals.
        if (command != lastExecutedCommand) {
            val navOptions: NavOptions = command.navOptions ?: createBaseNavOptions()

            settings.navController.navigate(
                command.id,
                command.bundle,
                navOptions
            )

            settings.navController
                .currentBackStackEntry
                ?.savedStateHandle
                ?.run {
                    val bundle = command.bundle
                    if (bundle != null) {
                        for (key in bundle.keySet()) {
                            set(key, bundle[key])
                        }
                    }
                }
        }
    }

    private fun restartFlow(command: FullscreenCommand.RestartFlow) {
        // Without explicit options, the restart pops the current destination's parent graph
        // inclusively; with no current entry or parent, this stays null and navigateToFlow uses
        // the base options.
        val navOptions = command.navOptions ?: settings.navController
            .currentBackStackEntry
            ?.destination
            ?.parent
            ?.id
            ?.let { createBaseNavOptions(it) }

        navigateToFlow(FullscreenCommand.NavToGraph(command.rootLink, null, navOptions))
    }

    private fun newRootChain(command: FullscreenCommand.NewRootChain) {
        val args: Map<String, String>? = command.args
        val rootLink: String = command.rootLink
        val link = when {
            // Example: rootLink "r/" with args {a="1", b="2"} gives "r/12", because the keys are
            // ignored in the link.
            args == null || args.isEmpty() -> rootLink
            else -> args.values.fold(rootLink) { link, arg -> "$link$arg" }
        }
        // Does nothing when there is no graph; by default it pops the whole root graph, so the
        // link starts a fresh back stack.
        getRootGraph()?.let {
            val navOptions = command.navOptions ?: createBaseNavOptions(it.id)

            settings.navController.navigate(
                Uri.parse(link),
                navOptions
            )
            settings.navController.currentBackStackEntry?.savedStateHandle?.run {
                command.args?.forEach { (key, value) ->
                    set(key, value)
                }
            }
        }
    }

    private fun onEmptyBackstack() {
        finish(cancelResult, null)
    }

    abstract fun finish(result: Parcelable, personalizationToken: ShortPersonalizationToken?)
}
