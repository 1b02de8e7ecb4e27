/*
 * Two ViewModelProvider factories hand a SavedStateHandle to a provider lambda. The activity
 * factory delegates to the fragment factory with no entry handle, so both share one create path.
 */
package com.yandex.pay.core.di.viewmodel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * Creates a fragment's view model by [provider] from the given back stack entry's handle, else from the fragment's
 * own saved state with [defaultArgs].
 */
class CustomFragmentViewModelFactory<VM : ViewModel>(
    private val defaultArgs: Bundle?,
    private val entryHandle: SavedStateHandle?,
    private val provider: (SavedStateHandle) -> VM,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // A given entry handle wins, and the extras are then ignored. Otherwise the extras are
        // copied into MutableCreationExtras, so adding DEFAULT_ARGS_KEY leaves the caller's extras
        // unchanged.
        val handle = entryHandle ?: MutableCreationExtras(extras).apply {
            defaultArgs?.let { set(androidx.lifecycle.DEFAULT_ARGS_KEY, it) }
        }.createSavedStateHandle()
        // The cast is unchecked because provider returns VM. The requested class must match VM, or
        // a ClassCastException surfaces where the result is used.
        return provider(handle) as T
    }
}

/**
 * Creates an activity's view model by [provider] from the activity's saved state with [defaultArgs].
 */
class CustomActivityViewModelFactory<VM : ViewModel>(
    defaultArgs: Bundle?,
    provider: (SavedStateHandle) -> VM,
) : ViewModelProvider.Factory by CustomFragmentViewModelFactory(defaultArgs, null, provider)
