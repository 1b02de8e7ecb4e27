/*
 * Fragment extension delegates that lazily build a ViewModel from a DI component. Each one
 * resolves a component, asks it for an IViewModelFactory, and wraps that in a
 * CustomFragmentViewModelFactory along with the fragment arguments and a navigation
 * SavedStateHandle. The two graph-based delegates take the component from graphComponent and the
 * handle from the graph's back stack entry. injectedViewModelGraph also makes that entry the
 * ViewModel owner, so fragments in the same graph share one instance. The factory lambdas run only
 * on the first read of the Lazy, so navigation must be set up by then.
 */
package com.yandex.pay.core.di.viewmodel

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.annotation.NavigationRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.yandex.pay.core.di.components.abstrations.IComponentFactory
import com.yandex.pay.core.di.components.abstrations.IRootComponent
import com.yandex.pay.core.di.components.fragmentComponent
import com.yandex.pay.core.di.components.graphComponent

/**
 * Lazy delegate for injecting [ViewModel] from [componentFactoryProvider].
 * Gets Component from Activity component host.
 */
inline fun <reified TViewModel : ViewModel, reified TComponent, reified TRootComponent : IRootComponent> Fragment.injectedViewModel(
    noinline componentFactoryProvider: TRootComponent.() -> IComponentFactory<TComponent>,
    noinline viewModelFactoryProvider: TComponent.() -> IViewModelFactory,
): Lazy<TViewModel> = viewModels {
    // The component is resolved here, inside the factory producer, so it is only looked up when
    // the ViewModel is first requested.
    val component by fragmentComponent(componentFactoryProvider)
    // The extension lambda receives the component, and the factory it returns decides which create
    // overload is used below.
    val viewModelFactory = viewModelFactoryProvider(component)
    // The handle is null when findNavControllerSafe yields null or the controller has no current
    // entry. The when has no else branch, so any new IViewModelFactory subtype needs a branch in
    // all three delegates.
    CustomFragmentViewModelFactory(
        arguments,
        findNavControllerSafe()?.currentBackStackEntry?.savedStateHandle
    ) { savedStateHandle ->
        when (viewModelFactory) {
            is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
            is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
        }
    }
}

/**
 * Lazy delegate for injecting [ViewModel] from [componentFactoryProvider].
 * The view model is stored in the back stack entry of the navigation graph [graphIdRes].
 */
inline fun <reified TViewModel : ViewModel, reified TComponent, reified TRootComponent : IRootComponent> Fragment.injectedViewModelGraph(
    @NavigationRes graphIdRes: Int,
    noinline componentFactoryProvider: TRootComponent.() -> IComponentFactory<TComponent>,
    noinline viewModelFactoryProvider: TComponent.() -> IViewModelFactory,
): Lazy<TViewModel> = viewModels(
    ownerProducer = { findNavController().getBackStackEntry(graphIdRes) },
    factoryProducer = {
        val backStackEntry = findNavController().getBackStackEntry(graphIdRes)
        val component by graphComponent(componentFactoryProvider)
        val viewModelFactory = viewModelFactoryProvider(component)
        CustomFragmentViewModelFactory(
            arguments,
            backStackEntry.savedStateHandle
        ) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    },
)

/**
 * Lazy delegate for injecting [ViewModel] from [componentFactoryProvider].
 * Gets Component for the navigation graph [graphIdRes].
 */
inline fun <reified TViewModel : ViewModel, reified TComponent, reified TRootComponent : IRootComponent> Fragment.injectedViewModel(
    @NavigationRes graphIdRes: Int,
    noinline componentFactoryProvider: TRootComponent.() -> IComponentFactory<TComponent>,
    noinline viewModelFactoryProvider: TComponent.() -> IViewModelFactory,
): Lazy<TViewModel> = viewModels {
    // getBackStackEntry throws if graphIdRes is not on the back stack. Unlike
    // injectedViewModelGraph, the owner here stays the fragment, so only the saved state is shared
    // with the graph entry.
    val backStackEntry = findNavController().getBackStackEntry(graphIdRes)
    // The component comes from graphComponent rather than fragmentComponent, so it is tied to the
    // graph.
    val component by graphComponent(componentFactoryProvider)
    val viewModelFactory = viewModelFactoryProvider(component)
    // The graph entry's handle is passed without a null check, because getBackStackEntry either
    // returns an entry or throws.
    CustomFragmentViewModelFactory(
        arguments,
        backStackEntry.savedStateHandle
    ) { savedStateHandle ->
        when (viewModelFactory) {
            is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
            is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
        }
    }
}
