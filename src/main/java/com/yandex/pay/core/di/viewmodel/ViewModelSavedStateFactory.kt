/*
 * Builds view models through a caller-supplied lambda that receives a SavedStateHandle, while
 * AbstractSavedStateViewModelFactory ties the saved state to the given owner and default
 * arguments.
 */
package com.yandex.pay.core.di.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Provides any view models for chosen scope of dependencies.
 */
internal class ViewModelSavedStateFactory<VM : ViewModel>(
    owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null,
    private val entryHandle: SavedStateHandle? = null,
    private val viewModelProvider: (SavedStateHandle) -> VM
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // A non-null entryHandle wins, and the handle the base class created for this key is used
        // only when entryHandle is null.
        return viewModelProvider.invoke(entryHandle ?: handle) as T
    }
}
