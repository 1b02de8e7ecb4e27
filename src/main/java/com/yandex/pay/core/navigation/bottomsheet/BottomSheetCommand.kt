package com.yandex.pay.core.navigation.bottomsheet

import android.os.Bundle
import com.yandex.pay.core.navigation.Command
import com.yandex.pay.core.navigation.arguments.NavigationArg
import androidx.navigation.NavOptions

/**
 * This is a sealed interface, so a `when` over commands can be exhaustive. A new subtype makes
 * every such `when` without an else branch fail to compile.
 */
public sealed interface BottomSheetCommand : Command {

    /** Command to go back */
    public object Back : BottomSheetCommand

    /** Command to go back to a specific internal screen **/
    public data class BackToScreen(val id: Int) : BottomSheetCommand

    /**
     * Command for internal navigation
     * @param [id] destination id
     * @param [bundle] Bundle of arguments to pass to the new destination
     * @param [navOptions] special options for this navigation operation
     */
    public data class NavLocal(
        val id: Int,
        val bundle: Bundle? = null,
        val navOptions: NavOptions? = null,
    ) : BottomSheetCommand

    /**
     * Command for starting a new navigation between flows
     * @param [rootLink] link to the root screen of the flow
     * @param [arg] optional single argument
     * @param [navOptions] special options for this navigation operation
     * @param [args] navigation arguments keyed by name
     */
    public data class NavToGraph(
        val rootLink: String,
        val arg: String? = null,
        val navOptions: NavOptions? = null,
        val args: Map<String, NavigationArg<*>> = emptyMap(),
    ) : BottomSheetCommand

    /**
     * Command for starting a new navigation between flows
     * @param [rootLink] link to the root screen of the flow
     * @param [args] map with keys and values for the [rootLink] path
     * @param [navOptions] special options for this navigation operation
     */
    public data class NewRootChain(
        val rootLink: String,
        val args: Map<String, String> = emptyMap(),
        val navOptions: NavOptions? = null,
    ) : BottomSheetCommand

    /** Command to restart current flow. */
    public data class RestartFlow(
        val rootLink: String,
        val navOptions: NavOptions? = null,
    ) : BottomSheetCommand

    /**
     * Command to dispatch a result
     * @param [bottomSheetResult] the result to dispatch
     */
    public data class DispatchResult(
        val bottomSheetResult: BottomSheetResult,
    ) : BottomSheetCommand

    /**
     * This is an object with no data. Unlike Back, it names closing the sheet as a whole rather
     * than a step back.
     */
    public object CloseBottomSheet : BottomSheetCommand
}
