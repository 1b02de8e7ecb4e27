package com.yandex.pay.core.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Provides any view models for chosen scope of dependencies.
 */
internal class ViewModelProviderFactory<VM : ViewModel>(
    private val viewModelProvider: () -> VM
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is ignored, so the cast holds only if callers ask for the same
        // type the provider builds.
        return viewModelProvider.invoke() as T
    }
}
