/*
 * Provides lazy component delegates for fragments that differ only in which ViewModelStoreOwner
 * scopes the component: a fragment found by tag, a navigation back-stack entry, or the calling
 * fragment itself. In each case the component is built by finding an IActivityComponentHost
 * through ComponentFinder and running the factory lambda on its activityComponent, so the scope
 * owner decides the lifetime while the activity supplies the root graph.
 */
package com.yandex.pay.core.di.components

import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.components.abstrations.IRootComponent

inline fun <
    reified TComponent : Any,
    reified TRootComponent : IRootComponent,
    reified ComponentHost : IActivityComponentHost<TRootComponent>
> Fragment.fragmentComponent(
    screenKey: String,
    noinline factoryProvider: TRootComponent.() -> TComponent,
): Lazy<TComponent> {
    // The tagged fragment is looked up when the delegate is created, not on first access, so a
    // missing tag throws Resources.NotFoundException right away.
    val screenEntry = parentFragmentManager.findFragmentByTag(screenKey)
        ?: throw Resources.NotFoundException("Start flow entry is not included")
    return screenEntry.scopedComponent {
        ComponentFinder.find<ComponentHost>(this@fragmentComponent)
            .activityComponent
            .factoryProvider()
    }
}

inline fun <
    reified TComponent : Any,
    reified TRootComponent : IRootComponent,
    reified ComponentHost : IActivityComponentHost<TRootComponent>
> Fragment.graphComponent(
    id: Int,
    noinline factoryProvider: TRootComponent.() -> TComponent,
): Lazy<TComponent> {
    val graphEntry = findNavController().getBackStackEntry(id)
    return graphEntry.scopedComponent {
        ComponentFinder.find<ComponentHost>(this@graphComponent)
            .activityComponent
            .factoryProvider()
    }
}

inline fun <
    reified TComponent : Any,
    reified TRootComponent : IRootComponent,
    reified ComponentHost : IActivityComponentHost<TRootComponent>
> Fragment.fragmentComponent(
    noinline factoryProvider: TRootComponent.() -> TComponent,
): Lazy<TComponent> = scopedComponent {
    ComponentFinder.find<ComponentHost>(this@fragmentComponent)
        .activityComponent
        .factoryProvider()
}
