package com.yandex.pay.core.di.viewmodel

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * Get NavController from current fragment or null.
 */
fun Fragment.findNavControllerSafe(): NavController? =
    runCatching { findNavController() }.getOrNull()

/**
 * Lazy delegate for injecting [ViewModel] via [ViewModelProvider].
 *
 * @param viewModelFactory - factory which creates the view model from a [SavedStateHandle]
 */
inline fun <reified TViewModel : ViewModel> Fragment.injectedViewModel(noinline viewModelFactory: (SavedStateHandle) -> TViewModel): Lazy<TViewModel> =
    viewModels {
        // The handle passed to the factory belongs to the current back stack entry. It is null
        // when the fragment is not hosted by navigation, and findNavControllerSafe swallows that
        // failure.
        CustomFragmentViewModelFactory(
            arguments,
            findNavControllerSafe()?.currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle -> viewModelFactory(savedStateHandle) }
    }

/**
 * Lazy delegate for injecting [ViewModel] via [ViewModelProvider].
 *
 * @param viewModelFactory - factory which creates the view model from a [SavedStateHandle]
 */
inline fun <reified TViewModel : ViewModel> ComponentActivity.injectedViewModel(noinline viewModelFactory: (SavedStateHandle) -> TViewModel): Lazy<TViewModel> =
    viewModels {
        // Activities have no navigation entry, so only the intent extras are passed. A null
        // intent.extras is passed through unchanged.
        CustomActivityViewModelFactory(
            intent.extras
        ) { savedStateHandle -> viewModelFactory(savedStateHandle) }
    }
