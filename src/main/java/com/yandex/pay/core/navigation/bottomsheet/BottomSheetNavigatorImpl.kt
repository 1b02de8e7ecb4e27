/*
 * Carries out bottom sheet navigation commands on the NavController held in settings.
 * applyCommands handles each command in list order, building deep-link Uris, NavOptions and
 * shared-element extras before calling navigate or popBackStack. The container view found by
 * bottomSheetContainerId is shared state: getExtras fixes its height before forward navigation,
 * and resetAnimationArtifacts restores WRAP_CONTENT before backToScreen pops.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.yandex.pay.core.navigation.arguments.toBundle

internal class BottomSheetNavigatorImpl(
    private val settings: BottomSheetNavigatorSettings,
) : BottomSheetNavigator {

    override fun applyCommands(commands: List<BottomSheetCommand>) {
        commands.forEach { cmd ->
            when (cmd) {
                is BottomSheetCommand.Back -> back()
                is BottomSheetCommand.NavToGraph -> navigateToFlow(cmd)
                is BottomSheetCommand.NavLocal -> navigateToLocal(cmd)
                is BottomSheetCommand.CloseBottomSheet -> closeBottomSheet()
                is BottomSheetCommand.NewRootChain -> newRootChain(cmd)
                is BottomSheetCommand.DispatchResult -> dispatchResult(cmd)
                is BottomSheetCommand.RestartFlow -> restartFlow(cmd)
                is BottomSheetCommand.BackToScreen -> backToScreen(cmd)
            }
        }
    }

    private fun backToScreen(cmd: BottomSheetCommand.BackToScreen) {
        // Undoes the fixed height that getExtras sets on the container, before this pop.
        resetAnimationArtifacts()
        settings.navController.popBackStack(cmd.id, false)
    }

    private fun back() {
        // popBackStack returns false when nothing could be popped, and in that case the sheet is
        // dismissed instead.
        if (settings.navController.popBackStack().not()) {
            onEmptyBackstack()
        }
    }

    private fun navigateToLocal(cmd: BottomSheetCommand.NavLocal) {
        val extras = getExtras()
        settings.navController.navigate(
            cmd.id,
            cmd.bundle,
            cmd.navOptions,
            extras
        )
    }

    private fun navigateToFlow(cmd: BottomSheetCommand.NavToGraph) {
        // The optional arg is appended verbatim, e.g. rootLink "flow/" with arg "7" gives
        // "flow/7".
        val link =
            if (cmd.arg != null) cmd.rootLink + cmd.arg else cmd.rootLink
        val extras = getExtras()
        val navArgs = cmd.navOptions ?: createBaseNavOptions()
        settings.navController.navigate(
            deepLink = Uri.parse(link),
            navOptions = navArgs,
            navigatorExtras = extras
        )
        // navigate has already switched entries, so each key of the args bundle goes into the new
        // entry's SavedStateHandle and is also merged into its arguments.
        settings.navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
            val bundle = cmd.args.toBundle()
            bundle.keySet().forEach { key ->
                handle[key] = bundle.get(key)
            }
        }
        settings.navController.currentBackStackEntry?.arguments?.putAll(cmd.args.toBundle())

    }

    private fun newRootChain(cmd: BottomSheetCommand.NewRootChain) {
        // Only the map values are appended, in map iteration order and with no separator, and keys
        // are ignored, e.g. "root/" with values "a" and "b" gives "root/ab".
        var link = cmd.rootLink
        if (cmd.args.isNotEmpty()) {
            cmd.args.values.forEach {
                link += it
             }
        }
        val extras = getExtras()
        val rootGraph = getRootGraph()
        if (rootGraph != null) {
            // The default options pop the outermost graph inclusively, clearing the whole back
            // stack; with no graph, nothing is navigated.
            val navArgs = cmd.navOptions ?: createBaseNavOptions(rootGraph.id)
            settings.navController.navigate(
                deepLink = Uri.parse(link),
                navOptions = navArgs,
                navigatorExtras = extras,
            )
        }
    }

    private fun onEmptyBackstack() {
        closeBottomSheet()
    }

    private fun closeBottomSheet() {
        // navFragmentResolver must return a DialogFragment, otherwise this cast throws
        // ClassCastException.
        val navFragment = settings.navFragmentResolver() as DialogFragment
        navFragment.dismiss()
    }

    private fun dispatchResult(cmd: BottomSheetCommand.DispatchResult) {
        settings.resultDispatcher(cmd.bottomSheetResult)
    }

    private fun restartFlow(cmd: BottomSheetCommand.RestartFlow) {
        val currentBackStackEntry = settings.navController.currentBackStackEntry
        val currentGraph = currentBackStackEntry?.destination
        val currentGraphParent = currentGraph?.parent

        // Pops the current destination's parent graph inclusively so the flow restarts from its
        // start route; without such a parent, null makes navigateToFlow use options with no pop
        // target.
        val currentGraphOptions = if (currentBackStackEntry != null && currentGraph != null && currentGraphParent != null) {
            createBaseNavOptions(currentGraphParent.id)
        } else {
            null
        }

        navigateToFlow(BottomSheetCommand.NavToGraph(
            rootLink = cmd.rootLink,
            navOptions = cmd.navOptions ?: currentGraphOptions
        ))
    }

    private fun resetAnimationArtifacts() {
        val navFragment = settings.navFragmentResolver() as DialogFragment
        navFragment.view
            ?.findViewById<View>(settings.bottomSheetContainerId)
            ?.resetHeight()
    }

    private fun getRootGraph(): NavGraph? {
        var rootGraph: NavGraph? = settings.navController.graph
        while (rootGraph?.parent != null) {
            rootGraph = rootGraph.parent
        }
        return rootGraph
    }

    /**
     * With no id, -1 and non-inclusive are passed, which sets no pop target; with an id, the back
     * stack is popped up to and including that graph.
     */
    private fun createBaseNavOptions(currentGraphId: Int? = null): NavOptions = NavOptions.Builder()
        .setPopUpTo(currentGraphId ?: -1, currentGraphId != null)
        .build()

    private fun getExtras(): FragmentNavigator.Extras? {
        val tg = (settings.navFragmentResolver() as DialogFragment)
            .view
            ?.findViewById<View>(settings.bottomSheetContainerId)
        return tg?.let {
            // Fixes the container's layout height at its current height so the transition named
            // TRANSITION_NAME starts from the present size.
            FragmentNavigatorExtras(it to TRANSITION_NAME).apply {
                val layoutParams = it.layoutParams
                layoutParams.height = it.height
                it.layoutParams = layoutParams
            }
        }
    }

    private fun View.resetHeight() {
        val layoutParams = layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.layoutParams = layoutParams
    }

    companion object {
        const val TRANSITION_NAME = "paymentTransition"
    }
}
