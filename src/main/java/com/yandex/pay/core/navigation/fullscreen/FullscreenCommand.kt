/*
 * Defines the closed set of fullscreen navigation commands, which FullscreenNavigatorImpl
 * dispatches with an exhaustive when. Commands that start from a deep link implement
 * RootLinkHolder, so rootLink can be read the same way for each of them. The rest pop to
 * destination ids, navigate to local ids, or end the flow with a Parcelable result.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import com.yandex.pay.core.models.ShortPersonalizationToken
import com.yandex.pay.core.navigation.Command
import com.yandex.pay.core.navigation.arguments.NavigationArg
import androidx.navigation.NavOptions

sealed interface FullscreenCommand : Command {

    sealed interface RootLinkHolder {

        val rootLink: String
    }

    object Back : FullscreenCommand

    data class BackToScreen(
        @IdRes
        val id: Int
    ) : FullscreenCommand

    data class Finish<Result : Parcelable>(
        val result: Result,
        val personalizationToken: ShortPersonalizationToken?
    ) : FullscreenCommand

    data class RestartFlow(
        override val rootLink: String,
        val navOptions: NavOptions? = null
    ) : FullscreenCommand, RootLinkHolder

    /**
     * The navigator appends the args values to rootLink in map order to build the link, then
     * writes each pair into the new entry's saved state.
     */
    data class NewRootChain(
        override val rootLink: String,
        val args: Map<String, String>? = null,
        val navOptions: NavOptions? = null
    ) : FullscreenCommand, RootLinkHolder

    /**
     * A non-empty arg is appended to rootLink with no separator, and args is copied into the
     * destination's saved state.
     */
    data class NavToGraph(
        override val rootLink: String,
        val arg: String? = null,
        val navOptions: NavOptions? = null,
        val args: Map<String, NavigationArg<*>> = emptyMap()
    ) : FullscreenCommand, RootLinkHolder

    /**
     * Skipped if it equals the command run just before it.
     */
    data class NavLocal(
        @IdRes val id: Int,
        val bundle: Bundle? = null,
        val navOptions: NavOptions? = null
    ) : FullscreenCommand
}
